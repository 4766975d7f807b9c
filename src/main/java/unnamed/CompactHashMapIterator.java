/*
 * Walks map.delegate through its entrySet iterator when mode is 1, and through its keySet iterator
 * for any other mode. hasNext and next pass straight through, and remove also adds 32 to
 * map.metadata.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates a compact hash map: mode 1 its entries, mode 0 its keys.
 */
public final class CompactHashMapIterator implements Iterator {
    public final CompactHashMap map;
    public final int mode;
    private final Iterator entries;

    public CompactHashMapIterator(CompactHashMap map, int mode) {
        this.map = map;
        this.mode = mode;
        this.entries = mode == 1 ? map.delegate.entrySet().iterator() : map.delegate.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        return this.entries.next();
    }

    @Override
    public void remove() {
        this.entries.remove();
        this.map.metadata += 32;
    }
}
