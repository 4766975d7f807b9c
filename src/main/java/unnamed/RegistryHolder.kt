package unnamed

/**
 * The components of an image loader: interceptors around each request, mappers and keyers of the
 * request data, and the factories of the fetchers and decoders, each in the order they are tried.
 */
class RegistryHolder(
    @JvmField val interceptors: List<Any?>,
    @JvmField val mappers: List<Any?>,
    @JvmField val keyers: List<Any?>,
    @JvmField val fetcherFactories: List<Any?>,
    @JvmField val decoderFactories: List<Any?>
)
