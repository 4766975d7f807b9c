/*
 * Gives a live collection view over the values of a BackingMap. Reads and removals go straight to
 * the map, so changes show on both sides, while adding is refused because a bare value has no key.
 * Every removal first calls ensureMutable on the map. The bulk removals reuse AbstractCollection's
 * logic, which walks iterator() and removes through the BackingMapIterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView2 extends AbstractCollection implements Collection, MutableCollectionMarker {
    public final BackingMap map;

    public MapValuesView2(BackingMap map) {
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        // A null argument throws NullPointerException before the UnsupportedOperationException.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        // Clearing the view empties the whole map, keys included.
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new BackingMapIterator(this.map, 2);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        BackingMap backing = this.map;
        backing.ensureMutable();
        // A negative index means the value is absent. Only one entry is removed, even if several
        // keys hold equal values.
        int index = backing.findValue(obj);
        if (index < 0) {
            return false;
        }
        backing.removeValueAt(index);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        BackingMap backing = this.map;
        backing.ensureMutable();
        // ensureMutable runs first, so a locked map fails before any element is visited.
        return super.removeAll(collection);
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        BackingMap backing = this.map;
        backing.ensureMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.Collection
    public final int size() {
        // The size is read from the map's length field, which is the map's entry count.
        return this.map.length;
    }
}
