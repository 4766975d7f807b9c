/*
 * Immutable: all three fields are final and set once in the constructor.
 */
package unnamed;

/** Sent once a value has been fetched: its hash code, the read count at that time and the value. */
public final class ItemFetch {
    public final int hash;
    public final int count;
    public final Object value;

    public ItemFetch(int hash, int count, Object value) {
        this.hash = hash;
        this.count = count;
        this.value = value;
    }
}
