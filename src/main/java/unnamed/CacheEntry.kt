package unnamed

/** One cached answer: a row of the api_cache table, the answer's JSON under its key. */
data class CacheEntry(
    val updatedAt: Long,
    val key: String,
    val json: String,
)
