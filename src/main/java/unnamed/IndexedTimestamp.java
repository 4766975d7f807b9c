/*
 * Immutable pair of an int index and a timestamp in microseconds.
 */
package unnamed;

public final class IndexedTimestamp {
    public final int index;
    public final long timestampUs;

    public IndexedTimestamp(int index, long timestampUs) {
        this.index = index;
        this.timestampUs = timestampUs;
    }
}
