package unnamed

/** Builds the results of an image loader's requests. */
class RequestDelegate(@JvmField val imageLoader: ImageLoader, @JvmField val callbacks: LoaderCallbacks) {
    companion object {
        /** The error result of a request that failed with e; it shows the request's placeholder. */
        @JvmStatic
        fun errorResult(request: IconSource, e: Throwable): ImageErrorResult =
            ImageErrorResult(request.placeholder, request, e)
    }
}
