/*
 * Two public fields, both null when new.
 */
package unnamed;

/** A reusable entry of a pool: its two values are cleared before it goes back to the pool. */
public final class PoolEntry {
    public Object data;
    public Object extra;
}
