/*
 * An interceptor may change the request before it proceeds, or return a result without proceeding.
 */
package unnamed

/** One step around an image request; it passes the request on through chain.proceed. */
interface Interceptor {
    suspend fun intercept(chain: InterceptorChain): ImageResult
}
