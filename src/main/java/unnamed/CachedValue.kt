package unnamed

/** A cached answer kept in memory beside the model it was read into. */
data class CachedValue(
    val entry: CacheEntry,
    val value: Any,
)
