/*
 * Adapts an ActionDispatcher's updateValue call to the three-argument frame function shape that
 * AnimationFrameLoop invokes. invoke builds a new instance holding the two snapshots, stores the
 * value and fraction passed in, and runs invokeSuspend. That makes the single call and finishes
 * with Unit once it completes, whether at once or after resuming.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimationFrameSuspend constructor(
    @JvmField val animEndListeners: ActionDispatcher,
    @JvmField val previousValueSnapshot: ItemGroup,
    @JvmField val targetValueSnapshot: RangeSource,
    completion: Continuation<Any?>?) : SuspendBlock(3, completion), AnimationFrameFunction {
    @JvmField
    var label = 0

    @JvmField
    var value: Any? = null

    @JvmField
    var fraction: Float = 0.0f

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 must be a Number; its float value becomes the fraction passed on.
        val floatValue = (p2 as Number).toFloat()
        @Suppress("UNCHECKED_CAST")
        val completion = p3 as Continuation<Any?>?
        val block = AnimationFrameSuspend(animEndListeners, previousValueSnapshot, targetValueSnapshot, completion)
        block.value = p1
        block.fraction = floatValue
        return block.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val savedValue = this.value
        val savedFraction = this.fraction
        when (label) {
            0 -> {
                CalendarConverter.throwOnFailure(result)
                // value is cleared before the call, which may suspend, so the instance holds no
                // reference to it while waiting; the locals carry both values into the call.
                this.value = null
                this.fraction = savedFraction
                this.label = 1
                val outcome = animEndListeners.updateValue(savedValue, savedFraction, previousValueSnapshot, targetValueSnapshot, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> CalendarConverter.throwOnFailure(result)
            else -> {
                ErrorReporter2.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
