package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * looper selects the behavior: 0 runs the frame function once, 1 first cancels and joins the
 * running frame job.
 */
class AnimationFrameLoop private constructor(
    @JvmField val looper: Int,
    @JvmField val animationFunc: AnimationFrameFunction,
    @JvmField val animator: AnimationHost,
    @JvmField val initialFrameTime: Float,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    // Cancels and joins the running frame job before generating frames.
    constructor(animator: AnimationHost, animationFunc: AnimationFrameFunction, initialFrameTime: Float, completion: Continuation<Any?>?) :
        this(1, animationFunc, animator, initialFrameTime, completion)

    /**
     * Argument order alone picks this constructor, which sets looper 0.
     */
    constructor(animationFunc: AnimationFrameFunction, animator: AnimationHost, initialFrameTime: Float, completion: Continuation<Any?>?) :
        this(0, animationFunc, animator, initialFrameTime, completion)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (looper != 0) {
            val job = animator.getAnimationFrameJob()
            if (job != null) {
                // The old job is cancelled and joined before new frames start, so two
                // generators never overlap.
                job.cancel(null)
                job.join()
            }
        }
        (animationFunc as suspend (Any?, Float) -> Any?).invoke(animator, initialFrameTime)
        // Generation is marked stopped only on normal completion; a thrown failure skips it.
        animator.setAnimationFrameGenerationRunning(false)
        return Unit
    }
}
