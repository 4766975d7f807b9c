package unnamed

/** The system callbacks (memory and network state) of an image loader. */
class LoaderCallbacks(@JvmField val imageLoader: ImageLoader)
