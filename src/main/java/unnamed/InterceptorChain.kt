/*
 * Runs a list of interceptors in order, giving each one a chain that starts one step further on.
 */
package unnamed

/**
 * The interceptors of one image request from index on: proceed hands the request to the
 * interceptor at index with the chain that goes on after it.
 */
class InterceptorChain(
    @JvmField val initialRequest: IconSource,
    @JvmField val interceptors: List<*>,
    @JvmField val index: Int,
    @JvmField val request: IconSource,
    @JvmField val size: Any?,
    @JvmField val listener: Any?,
    @JvmField val isPlaceholderCached: Boolean
) {
    /**
     * initialRequest, size, listener and the placeholder flag carry over; only index and request
     * change. The last interceptor must not call proceed, because its chain's index equals the
     * list size and the lookup throws IndexOutOfBoundsException.
     */
    suspend fun proceed(request: IconSource): ImageResult {
        val interceptor = interceptors[index] as Interceptor
        val next = InterceptorChain(initialRequest, interceptors, index + 1, request, size, listener, isPlaceholderCached)
        return interceptor.intercept(next)
    }
}
