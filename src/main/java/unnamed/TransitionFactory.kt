/*
 * Declared as a fun interface, so a Kotlin lambda taking a target and a result can be passed
 * wherever one is needed.
 */
package unnamed

/** Picks the transition from a target's current drawable to a result. */
fun interface TransitionFactory {
    fun resolve(target: ImageTarget, result: ImageResult): Transition
}
