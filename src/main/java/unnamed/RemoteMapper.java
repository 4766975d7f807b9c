/*
 * Stores the two LazyValue holders given at construction and builds nothing itself.
 */
package unnamed;

/** Maps network uris to the fetcher that loads them through the lazily made client and disk cache. */
public final class RemoteMapper {
    public final LazyValue client;
    public final LazyValue diskCache;

    public RemoteMapper(LazyValue client, LazyValue diskCache) {
        this.client = client;
        this.diskCache = diskCache;
    }
}
