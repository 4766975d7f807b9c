/*
 * Fun interface, so a suspending lambda can implement it; fetch may give null.
 */
package unnamed

/** Loads a set of values, suspending while it reads them. */
fun interface SetProvider {
    suspend fun fetch(): Set<*>?
}
