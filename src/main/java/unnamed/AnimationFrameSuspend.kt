package unnamed

import kotlin.coroutines.Continuation

class AnimationFrameSuspend constructor(
    @JvmField val animEndListeners: ActionDispatcher,
    @JvmField val previousValueSnapshot: ItemGroup,
    @JvmField val targetValueSnapshot: RangeSource,
    completion: Continuation<Any?>?) : suspend (Any?, Float) -> Any? {

    /**
     * Each call runs on its own, so value and fraction are never shared between frames; the
     * update's result is not used.
     */
    override suspend fun invoke(value: Any?, fraction: Float): Any? {
        animEndListeners.updateValue(value, fraction, previousValueSnapshot, targetValueSnapshot)
        return Unit
    }
}
