/*
 * Keeps the given byte array as it is, without copying; the no-argument form uses an empty array,
 * so size() is 0. entries is independent and always starts empty.
 */
package unnamed;

import java.util.TreeMap;

/**
 * Indexed data, two uses: a byte array read by index (IndexedIterator walks it), and a chart's
 * marker lists sorted by their x value (entries; DispatchHolder merges each drawn layer's markers
 * into it).
 */
public final class IndexedList {
    public final byte[] bytes;
    /**
     * Sorted by natural key order, so keys must be comparable with each other.
     */
    public final TreeMap<Object, Object> entries = new TreeMap<>();

    public IndexedList() {
        this(new byte[0]);
    }

    public IndexedList(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The number of bytes. */
    public int size() {
        return this.bytes.length;
    }

    public byte byteAt(int index) {
        return this.bytes[index];
    }
}
