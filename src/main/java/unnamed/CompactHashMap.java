/*
 * An insertion-ordered map that forwards every operation to a LinkedHashMap. table is never
 * assigned, so the array-form accessors either report that there are no arrays or throw. The key
 * and entry views are MapViewSet objects over this map. The low five bits of metadata feed
 * hashTableMask, and the higher bits count modifications, advanced by 32 on each put, removal and
 * clear.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A hash map kept in insertion order. Its entries live in a delegate LinkedHashMap from the
 * start, so the compact array form (table, keys, values, entries, metadata) is never allocated:
 * needsAllocArrays() stays true and the views work through the delegate.
 */
public final class CompactHashMap extends AbstractMap {
    /** Returned by removeHelper when the key is absent. */
    public static final Object NOT_FOUND = new Object();

    public final LinkedHashMap delegate = new LinkedHashMap();
    public Object table;
    public int size;
    /**
     * The low five bits hold the shift that hashTableMask uses. The bits above count modifications
     * in steps of 32, so counting never disturbs the low bits.
     */
    public int metadata;

    public Map delegateOrNull() {
        return this.delegate;
    }

    public boolean needsAllocArrays() {
        // table starts null and nothing here assigns it, so this returns true.
        return this.table == null;
    }

    public int hashTableMask() {
        // A shift of 0 in the low bits gives a mask of 0; a shift of 4 gives (1 << 4) - 1 = 15.
        return (1 << (this.metadata & 31)) - 1;
    }

    /** The index of the key in the arrays, -1 when absent (always, as no arrays are kept). */
    public int indexOf(Object key) {
        return -1;
    }

    public Object[] requireKeys() {
        throw new IllegalStateException("The map keeps its entries in its delegate");
    }

    public Object[] requireValues() {
        throw new IllegalStateException("The map keeps its entries in its delegate");
    }

    public int[] requireEntries() {
        throw new IllegalStateException("The map keeps its entries in its delegate");
    }

    public void moveLastEntry(int dstIndex, int mask) {
        throw new IllegalStateException("The map keeps its entries in its delegate");
    }

    /** Removes the key, returning its value, or NOT_FOUND when it was absent. */
    public Object removeHelper(Object key) {
        // Uses containsKey instead of remove's result, because remove also returns null for a key
        // mapped to null.
        if (!this.delegate.containsKey(key)) {
            return NOT_FOUND;
        }
        // The counter moves only when a key is actually removed.
        this.metadata += 32;
        return this.delegate.remove(key);
    }

    @Override
    public Object put(Object key, Object value) {
        // Counts every put, including one that only replaces an existing value.
        this.metadata += 32;
        return this.delegate.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return this.delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    @Override
    public Object remove(Object key) {
        Object removed = removeHelper(key);
        // Turns NOT_FOUND back into null as Map.remove requires, so this cannot tell an absent key
        // from a null value.
        return removed == NOT_FOUND ? null : removed;
    }

    @Override
    public void clear() {
        // Counts a clear even when the map is already empty.
        this.metadata += 32;
        this.delegate.clear();
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public Set entrySet() {
        // Passes 0 to MapViewSet here, where keySet passes 1.
        return new MapViewSet(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapViewSet(this, 1);
    }
}
