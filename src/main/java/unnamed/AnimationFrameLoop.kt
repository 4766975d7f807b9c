/*
 * Runs an animation frame function as a resumable coroutine body, then clears the host's
 * frame-generation-running flag once that function finishes. A looper value of 0 calls the
 * function straight away. A value of 1 first cancels the host's current frame job and waits for it
 * to end. invoke builds a fresh instance through create, so every run starts at label 0.
 * invokeSuspend then re-enters at the step stored in label each time a suspended call resumes it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimationFrameLoop private constructor(
    @JvmField val looper: Int,
    @JvmField val animationFunc: AnimationFrameFunction,
    @JvmField val animator: AnimationHost,
    @JvmField val initialFrameTime: Float,
    completion: Continuation<Any?>?
) : SuspendBlock(2, completion), BiFunctionOperator {
    /**
     * Resume point: 0 before the first step and 1 after the first suspending call; in mode 1 it is
     * also 2 after the frame function. Any other value is rejected.
     */
    @JvmField
    var label: Int = 0

    // Cancels and joins the running frame job before generating frames.
    constructor(animator: AnimationHost, animationFunc: AnimationFrameFunction, initialFrameTime: Float, completion: Continuation<Any?>?) :
        this(1, animationFunc, animator, initialFrameTime, completion)

    /**
     * Mode 0: the frame function runs without waiting on an earlier job.
     */
    constructor(animationFunc: AnimationFrameFunction, animator: AnimationHost, initialFrameTime: Float, completion: Continuation<Any?>?) :
        this(0, animationFunc, animator, initialFrameTime, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>?
        return (create(completion, p1) as AnimationFrameLoop).invokeSuspend(Unit)
    }

    /**
     * Copies the captured fields into a new instance with the same mode, so each run keeps its own
     * label; the value argument is not used.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (looper) {
            0 -> AnimationFrameLoop(animationFunc, animator, initialFrameTime, completion)
            else -> AnimationFrameLoop(animator, animationFunc, initialFrameTime, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (looper == 0) {
            when (label) {
                0 -> {
                    CalendarConverter.throwOnFailure(result)
                    this.label = 1
                    // label is set before the call so that, if the call suspends, the resume lands
                    // in the step that only checks the result and then clears the flag.
                    if (animationFunc.invoke(animator, initialFrameTime, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> CalendarConverter.throwOnFailure(result)
                else -> {
                    ErrorReporter2.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            animator.setAnimationFrameGenerationRunning(false)
            return Unit
        }
        // Mode 1: with no frame job, control falls through to the frame function at once. With a
        // job, it is cancelled and joined first; label 1 resumes after the join and also falls
        // through.
        when (label) {
            0 -> {
                CalendarConverter.throwOnFailure(result)
                val job = animator.getAnimationFrameJob()
                if (job != null) {
                    this.label = 1
                    job.cancel(null)
                    if (SuspendBlock.join(job, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> CalendarConverter.throwOnFailure(result)
            2 -> {
                CalendarConverter.throwOnFailure(result)
                animator.setAnimationFrameGenerationRunning(false)
                return Unit
            }
            else -> {
                ErrorReporter2.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Label 2 makes a resume after a suspended frame function go straight to clearing the
        // running flag.
        this.label = 2
        if (animationFunc.invoke(animator, initialFrameTime, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        animator.setAnimationFrameGenerationRunning(false)
        return Unit
    }
}
