/*
 * Ends every chain it is placed in by returning an error result without calling onward, so no
 * interceptor after it runs.
 */
package unnamed

/**
 * The last interceptor of an image loader, which fetches and decodes the request's data with the
 * loader's components. No fetcher here can read data, so every request ends in an error result.
 */
class FinalInterceptor(
    @JvmField val imageLoader: ImageLoader,
    @JvmField val callbacks: LoaderCallbacks,
    @JvmField val requestDelegate: RequestDelegate
) : Interceptor {
    override suspend fun intercept(chain: InterceptorChain): ImageResult {
        val request = chain.request
        // The message quotes the request's data as text. A data value of 5 reads "...that
        // supports: 5".
        return RequestDelegate.errorResult(
            request, IllegalStateException("Unable to create a fetcher that supports: ${request.data}")
        )
    }
}
