/*
 * A single-method interface, so a lambda can serve as the resolver.
 */
package unnamed

/** Gives the size an image is loaded at, suspending until it is known (a view's layout, say). */
fun interface SizeResolver {
    suspend fun size(): Any
}
