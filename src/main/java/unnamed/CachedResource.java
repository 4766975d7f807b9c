package unnamed;

/**
 * A resource held by the in-memory cache, with whether it may stay cached once released.
 */
public class CachedResource<Z> {
    public final boolean cacheable;

    public CachedResource(boolean cacheable) {
        this.cacheable = cacheable;
    }
}
