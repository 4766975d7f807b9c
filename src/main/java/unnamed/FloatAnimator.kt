/*
 * Because animate suspends, it can only be called from a coroutine or another suspend function.
 */
package unnamed

/** Moves an animation target toward a fraction of its end value, suspending until it gets there. */
interface FloatAnimator {
    suspend fun animate(target: AnimationTarget, fraction: Float)
}
