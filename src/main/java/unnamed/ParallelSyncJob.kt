package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withLock

/**
 * Applies a new item list and filter to every handler of an [ActionDispatcher] in parallel
 * while holding the dispatcher's lock. Nothing runs when items and filter are unchanged.
 */
class ParallelSyncJob(
    @JvmField val mutexHolder: ActionDispatcher,
    @JvmField val entries: ArrayList<*>,
    @JvmField val filter: ItemGroup?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dispatcher = mutexHolder
        // The lock is taken before the dispatcher state is read, so the comparison and the final
        // write happen under one lock. It is released on success and on failure.
        dispatcher.lock.withLock {
            val items = entries.toList()
            val currentFilter = filter
            // Items compare by equals and the filter by areEqual. When both match, no handler
            // runs.
            val changed = items != dispatcher.items ||
                !PlanningAlarmUtils.areEqual(currentFilter, dispatcher.group)
            if (!changed) {
                return Unit
            }
            val handlers = dispatcher.entries.values
            // Capacity is the handler count.
            val jobs = ArrayList<kotlinx.coroutines.Deferred<Any?>>(handlers.size)
            for (handler in handlers as Iterable<ChainRunner>) {
                // Each handler gets its own async task in the caller's scope. All tasks are
                // awaited before the new state is stored, so the items change only after every
                // handler finishes.
                jobs.add(scope.async { HandlerUpdateTask(handler, items, currentFilter, null, 0).invoke(this) })
            }
            jobs.awaitAll()
            // The new items and filter are stored while the lock is still held.
            dispatcher.items = items
            dispatcher.group = currentFilter
        }
        return Unit
    }
}
