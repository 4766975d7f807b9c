/*
 * A plain holder: maxEntries, loadFactor and accessOrder are fixed at construction, while size
 * alone can still be changed afterwards.
 */
package unnamed;

/**
 * How a pool is sized: the most entries it keeps, its load factor, whether it keeps access order,
 * and its current size.
 */
public final class CapacitySpec {
    public final int maxEntries;
    public final float loadFactor;
    public final boolean accessOrder;
    public int size;

    public CapacitySpec(int maxEntries, float loadFactor, boolean accessOrder, int size) {
        this.maxEntries = maxEntries;
        this.loadFactor = loadFactor;
        this.accessOrder = accessOrder;
        this.size = size;
    }
}
