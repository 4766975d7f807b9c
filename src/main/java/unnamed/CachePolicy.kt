package unnamed

/** How a CachedCall weighs the answer it has cached against a new one from the network. */
sealed class CachePolicy

/** Always asks the network; the cache is neither read nor written. */
object AlwaysFresh : CachePolicy()

/** Shows the cached answer and asks the network only when nothing is cached. */
object CacheFirst : CachePolicy()

/** Shows the cached answer first, then always asks the network for a new one. */
object NeverFresh : CachePolicy()

/** Shows the cached answer and asks the network once it is at least days old. */
class MaxAgePolicy(val days: Long) : CachePolicy()
