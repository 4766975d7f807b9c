package unnamed

/** The in-memory cache of decoded images that a loader may keep. */
interface MemoryCache
