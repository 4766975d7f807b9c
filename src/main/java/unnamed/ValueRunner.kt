/*
 * A coroutine body that, on each call, first passes the holder's binding and the fraction to the
 * holder's listener, and only then invokes the second handler.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One animation frame of a chart: the receiver's extra store is transformed for the fraction,
 * then the model and its ranges are shown through the receiver's handler.
 */
class ValueRunner(
    @JvmField val holder: ChainRunner,
    @JvmField val value: Float,
    @JvmField val group: ItemGroup,
    @JvmField val listener: RangeSource,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        holder.listener.invoke(holder.binding, value)
        (holder.secondHandler as (Any?, Any?) -> Any?).invoke(group, listener)
        return Unit
    }
}
