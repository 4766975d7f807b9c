/*
 * After offer, the key may be handed out again.
 */
package unnamed;

/** A key taken from a pool; offer() gives it back for reuse. */
public interface PoolKey {
    void offer();
}
