/*
 * A single callback that receives a resource together with the Key it was loaded under.
 */
package unnamed;

/**
 * Takes back a cached resource once its last user let it go (it then goes to the memory cache),
 * under the key it was loaded for.
 */
public interface CacheStore {
    void put(Key key, Object resource);
}
