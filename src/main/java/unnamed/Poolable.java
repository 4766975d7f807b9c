/*
 * Has the same single method as PoolKey, in a separate interface.
 */
package unnamed;

/** A pooled object; offer gives it back to its pool once it is no longer used. */
public interface Poolable {
    void offer();
}
