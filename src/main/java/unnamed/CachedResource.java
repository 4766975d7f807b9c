/*
 * Carries a cached resource's flags and, from the five-argument constructor, its value, key and
 * return store. The one-argument constructor leaves value, key and store null and recyclable
 * false.
 */
package unnamed;

/**
 * A resource held by the in-memory cache, with whether it may stay cached once released. A
 * resource put back into the cache also carries the value it wraps, whether that value may be
 * recycled, the key it was loaded for and the store it goes back to once released.
 */
public class CachedResource<Z> {
    /**
     * All fields are final, so changing any of them, such as cacheable or store, takes a new
     * instance.
     */
    public final boolean cacheable;
    public final Object value;
    public final boolean recyclable;
    public final Key key;
    public final CacheStore store;

    public CachedResource(boolean cacheable) {
        this(null, cacheable, false, null, null);
    }

    public CachedResource(Object value, boolean cacheable, boolean recyclable, Key key, CacheStore store) {
        this.cacheable = cacheable;
        this.value = value;
        this.recyclable = recyclable;
        this.key = key;
        this.store = store;
    }
}
