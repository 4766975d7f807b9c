/*
 * Nothing here grows items or changes count; get checks the index against count, not items.length,
 * so unused slots are never returned.
 */
package unnamed;

/**
 * A growable array of pending items: the first count slots of items are in use; dirty marks a
 * change not yet handled.
 */
public final class PendingList {
    public Object[] items;
    public int count;
    public boolean dirty;

    public PendingList(int capacity) {
        // Capacity is at least 16: new PendingList(4) still allocates 16 slots.
        this.items = new Object[Math.max(capacity, 16)];
    }

    public final int size() {
        return this.count;
    }

    public final Object get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("index " + index + " out of range [0, " + this.count + ")");
        }
        return this.items[index];
    }
}
