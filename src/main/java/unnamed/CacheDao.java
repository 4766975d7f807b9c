/*
 * Reads and writes CacheEntry rows by key, and clears every key under a prefix in one call.
 */
package unnamed;

/** The api_cache table of AppCacheDatabase. */
public interface CacheDao {
    void insert(CacheEntry entry);

    CacheEntry find(String key);

    /** Removes every entry whose key starts with the prefix. */
    void deleteByPrefix(String prefix);
}
