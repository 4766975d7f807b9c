/*
 * Wraps an iterator of Map.Entry and yields each entry's value. hasNext and remove pass straight
 * through, so a removal goes through the underlying entry iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Goes through the values of map entries; remove() drops the entry. */
public final class EntryValueIterator implements Iterator {
    public final Iterator entries;

    public EntryValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        // Every element must be a Map.Entry; anything else throws ClassCastException.
        return ((Map.Entry) this.entries.next()).getValue();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }
}
