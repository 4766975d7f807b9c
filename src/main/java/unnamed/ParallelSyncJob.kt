/*
 * Runs as a suspend state machine in which `step` picks where to resume. Step 0 saves its inputs
 * and waits for the dispatcher's lock. Step 1 compares the items and filter and, when they
 * changed, starts one async HandlerUpdateTask per handler and awaits them all. Step 2 stores the
 * new items and filter on the dispatcher. The spill fields carry locals across suspensions, and
 * their roles differ between steps.
 */
package unnamed

import java.util.ArrayList

/**
 * Applies a new item list and filter to every handler of an [ActionDispatcher] in parallel
 * while holding the dispatcher's lock. Nothing runs when items and filter are unchanged.
 */
class ParallelSyncJob(
    @JvmField val mutexHolder: ActionDispatcher,
    @JvmField val entries: ArrayList<*>,
    @JvmField val filter: ListHolder?,
    completion: ab0?,
) : SuspendLambdaBase(2, completion), SuspendFunction {

    /**
     * Keeps the lock across suspensions, so every resumed path can release it.
     */
    @JvmField
    var pendingJob: AsyncLock? = null

    /**
     * In step 1 this holds the source list, and in step 2 the dispatcher.
     */
    @JvmField
    var spilledFirst: Any? = null

    /**
     * In step 1 this holds the dispatcher, and in step 2 the filter.
     */
    @JvmField
    var spilledSecond: Any? = null

    /**
     * In step 1 this holds the filter, and in step 2 the copied item list.
     */
    @JvmField
    var resultList: Any? = null

    @JvmField
    var index = 0

    @JvmField
    var step: Int = 0

    @JvmField
    var scope: Any? = null

    /**
     * Each call builds a fresh instance through `create`, so the constructor values are never
     * reused mid-run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as hc0?
        val c = create(p2 as ab0?, scope) as ParallelSyncJob
        return c.invokeSuspend(UnitValue)
    }

    override fun create(p1: ab0?, p2: Any?): ab0 =
        ParallelSyncJob(mutexHolder, entries, filter, p1).also { it.scope = p2 }

    override fun invokeSuspend(p1: Any?): Any? {
        val scope = this.scope as hc0?
        val ic = ic0.COROUTINE_SUSPENDED
        val items: List<*>
        val currentFilter: ListHolder?
        val dispatcher: ActionDispatcher
        val lock: AsyncLock

        // Resumed after awaitAll. A handler failure unlocks and rethrows, leaving the dispatcher's
        // stored items and filter as they were.
        if (step == 2) {
            items = resultList as List<*>
            currentFilter = spilledSecond as ListHolder?
            dispatcher = spilledFirst as ActionDispatcher
            lock = pendingJob!!
            try {
                Preconditions.throwOnFailure(p1)
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
        } else {
            val source: List<*>
            val savedIndex: Int
            if (step == 1) {
                savedIndex = index
                currentFilter = resultList as ListHolder?
                dispatcher = spilledSecond as ActionDispatcher
                source = spilledFirst as List<*>
                lock = pendingJob!!
                Preconditions.throwOnFailure(p1)
            } else if (step == 0) {
                Preconditions.throwOnFailure(p1)
                dispatcher = mutexHolder
                val dispatcherLock = dispatcher.lock
                lock = dispatcherLock
                this.scope = scope
                pendingJob = lock
                source = entries
                spilledFirst = source
                spilledSecond = dispatcher
                currentFilter = filter
                resultList = currentFilter
                index = 0
                step = 1
                if (dispatcherLock.lock(this) === ic) return ic
                savedIndex = 0
            } else {
                ErrorReporter2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            val changed: Boolean
            try {
                // Work starts only when the copied list differs or the filters differ. Equal lists
                // with equal filters unlock at once.
                items = CollectionsHelper.toList(source)
                changed = items != dispatcher.currentItems ||
                    !Coroutines.areEqual(currentFilter, dispatcher.currentFilter)
                if (changed) {
                    val handlers = dispatcher.handlers.values
                    // Capacity matches the handler count, or 10 when the collection gives no size.
                    val jobs = ArrayList<Any?>(CollectionSizes.sizeOrDefault(handlers, 10))
                    for (handler in handlers as Iterable<ActionHandler>) {
                        jobs.add(Coroutines.async(scope, null, HandlerUpdateTask(handler, items, currentFilter, null, 0), 3))
                    }
                    // The scope is not needed after this suspension, so it is cleared before
                    // awaiting.
                    this.scope = null
                    pendingJob = lock
                    spilledFirst = dispatcher
                    spilledSecond = currentFilter
                    resultList = items
                    index = savedIndex
                    step = 2
                    if (Job2.awaitAll(jobs, this) === ic) return ic
                }
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
            if (!changed) {
                lock.unlock(null)
                return UnitValue
            }
        }

        try {
            // Runs only after every handler finished, so a failed update never records the new
            // state.
            dispatcher.currentItems = items
            dispatcher.currentFilter = currentFilter
        } catch (e: Throwable) {
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return UnitValue
    }
}
