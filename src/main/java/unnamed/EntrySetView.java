/*
 * A live Set view of a to3 map: size, membership, add and remove all go to the map, so changes
 * made through either one show in both. Iteration walks map.entryList by index, then moves to an
 * iterator over map.overflowMap, which is created only when first needed.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entries of a small sorted map (kind 2: ascending): the array part in order, then the
 * overflow part. Adding puts into the map; removing through the iterator removes from it.
 */
public final class EntrySetView extends AbstractSet {
    public final to3 map;
    public final int kind;

    public EntrySetView(to3 map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean contains(Object object) {
        // Casts without checking, so a non-entry throws ClassCastException instead of returning
        // false.
        Map.Entry entry = (Map.Entry) object;
        Object existing = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // A match means the key maps to an equal value. A null value also matches a missing key,
        // because get returns null in that case.
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public boolean add(Object object) {
        // An entry already present leaves the set unchanged. A key mapped to a different value is
        // overwritten by put, and that counts as a change.
        if (contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        this.map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object object) {
        Map.Entry entry = (Map.Entry) object;
        // Removes only on an exact key and value match; the same key with another value leaves the
        // map alone.
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Index into entryList of the entry last returned; -1 before the first next().
            int position = -1;
            // Lets remove run only once per next(), as the Iterator contract requires.
            boolean nextCalledBeforeRemove;
            Iterator overflow;

            Iterator overflow() {
                // Made lazily, so walking a map without overflow never creates this iterator.
                if (this.overflow == null) {
                    this.overflow = EntrySetView.this.map.overflowMap.entrySet().iterator();
                }
                return this.overflow;
            }

            @Override
            public boolean hasNext() {
                // Array entries remain while position + 1 is in range; past that point, only a
                // non-empty overflow can still have more.
                return this.position + 1 < EntrySetView.this.map.entryList.size()
                        || (!EntrySetView.this.map.overflowMap.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                this.nextCalledBeforeRemove = true;
                // position keeps growing in the overflow part too, so from then on it stays at or
                // above entryList.size(), which is how remove tells the two parts apart.
                if (++this.position < EntrySetView.this.map.entryList.size()) {
                    return EntrySetView.this.map.entryList.get(this.position);
                }
                if (EntrySetView.this.map.overflowMap.isEmpty()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }

            @Override
            public void remove() {
                if (!this.nextCalledBeforeRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.nextCalledBeforeRemove = false;
                EntrySetView.this.map.ensureWritable();
                // position still indexes the array entry last returned. removeAt shifts the later
                // entries down by one, so position is decremented; for example, after index 2 is
                // removed, position becomes 1 and the next call returns the entry that moved into
                // index 2.
                if (this.position < EntrySetView.this.map.entryList.size()) {
                    EntrySetView.this.map.removeAt(this.position--);
                } else {
                    // Otherwise the entry came from the overflow iterator, which removes it there.
                    overflow().remove();
                }
            }
        };
    }
}
