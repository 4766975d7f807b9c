/*
 * A suspend function of a coroutine scope that runs three callbacks of a ChainRunner in a fixed
 * order and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tells one receiver of a chart producer of new items: its running animation is cancelled, and
 * the new model is shown through its handler with the ranges its callback computes for it.
 */
class HandlerUpdateTask(
    @JvmField val handler: ChainRunner,
    @JvmField val items: List<*>,
    @JvmField val filter: ItemGroup?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        handler.step.invoke()
        // The ranges must be computed before secondHandler is called, because secondHandler takes
        // them along with the filter; a callback of a different arity fails with
        // ClassCastException.
        val ranges = (handler.secondCallback as (Any?) -> Any?).invoke(filter)
        (handler.secondHandler as (Any?, Any?) -> Any?).invoke(filter, ranges)
        return Unit
    }
}
