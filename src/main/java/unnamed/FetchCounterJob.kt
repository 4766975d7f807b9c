package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Increments the session counter, stores the new count in holder, emits value to the collector,
 * and can then send an ItemFetch event.
 */
class FetchCounterJob(
    val holder: Ref.IntRef,
    val owner: CoroutineOwner,
    val value: Any?,
    val notify: Boolean,
    completion: Continuation<Any?>?
) : suspend (FlowCollector<Any?>) -> Any? {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Any? {
        val session = owner.session()
        // incrementAndGet does not suspend; for example, a count of 4 becomes 5. holder receives
        // the count after the increment.
        holder.element = (session.counters.count as AtomicInteger).incrementAndGet()
        flowCollector.emit(value)
        if (notify) {
            // A null value is reported with hash 0.
            owner.events.send(ItemFetch(value?.hashCode() ?: 0, holder.element, value))
        }
        return Unit
    }
}
