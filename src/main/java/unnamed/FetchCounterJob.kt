/*
 * Flow step that increments a session counter, stores the new count in a YearHolder, emits its
 * value downstream and, when notify is set, sends an ItemFetch event. invoke builds a fresh copy
 * through create, which keeps the collector, and runs it. invokeSuspend is a state machine: label
 * 1 covers the counter step, and label 2 marks that the emit has been started. A resume at label 2
 * skips straight to the event step.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class FetchCounterJob(
    val holder: YearHolder,
    val owner: CoroutineOwner,
    val value: Any?,
    val notify: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), SuspendFunction {
    /**
     * pendingHolder and collector keep the holder and collector across the label 1 resume point;
     * both are cleared before the emit so the job holds no references while suspended there.
     */
    var pendingHolder: YearHolder? = null
    var label: Int = 0
    var collector: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val flowCollector = value as Collector
        return (create(continuation as Continuation<Any?>, flowCollector) as FetchCounterJob).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val job = FetchCounterJob(holder, owner, this.value, notify, completion)
        job.collector = value
        return job
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = this.label
        val value = this.value
        val owner = this.owner
        val holder = this.holder
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        run emitted@{
            val target: YearHolder?
            val flowCollector: Collector?
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        ResultChecker.check(outcome)
                        return@emitted
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                target = this.pendingHolder
                flowCollector = this.collector as Collector?
                ResultChecker.check(outcome)
            } else {
                ResultChecker.check(outcome)
                flowCollector = this.collector as Collector?
                val session = owner.session()
                this.collector = flowCollector
                this.pendingHolder = holder
                this.label = 1
                // incrementAndGet returns at once, so this path falls through without suspending
                // even though label is 1; for example, a counter at 4 yields 5.
                outcome = (session.counters.count as AtomicInteger).incrementAndGet()
                target = holder
            }
            // The count is written before the emit, so the ItemFetch sent below carries the
            // incremented count, such as 5 in the example above.
            target!!.value = (outcome as Number).toInt()
            this.collector = null
            this.pendingHolder = null
            this.label = 2
            // Setting label 2 first means that if emit suspends, the resume only checks the result
            // and then moves on to the notify step.
            if (flowCollector!!.emit(value, this) == suspended) {
                return suspended
            }
        }
        if (notify) {
            // A null value gives a hash of 0 in the event, and the event is sent only after the
            // emit has finished.
            owner.events.send(ItemFetch(value?.hashCode() ?: 0, holder.value, value))
        }
        return Unit
    }
}
