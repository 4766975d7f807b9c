/*
 * One call with no result; whatever the change does happens inside release.
 */
package unnamed

/** The change from a target's current drawable to a result's; release() runs it. */
interface Transition {
    fun release()
}
