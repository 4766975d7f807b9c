/*
 * A Set that keeps its elements as the keys of a `BackingMap`, with every operation delegating to
 * that map. Single removals and bulk changes call `checkMutable` first, so a locked map rejects
 * them before anything changes. `EMPTY` is a shared instance over `BackingMap.EMPTY`.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView extends SetBase implements Serializable {
    public static final KeySetView EMPTY;
    public final BackingMap map;

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Calling `getClass()` throws a NullPointerException for a null collection before the
        // mutability check runs.
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    static {
        KeySetView keySetView = new KeySetView(BackingMap.EMPTY);
        EMPTY = keySetView;
    }

    public KeySetView(BackingMap hashMapBase) {
        super(0);
        // A null map is rejected at construction through the NullPointerException from
        // `getClass()`.
        hashMapBase.getClass();
        this.map = hashMapBase;
    }

    public KeySetView() {
        super(0);
        BackingMap hashMapBase = new BackingMap();
        this.map = hashMapBase;
    }

    @Override
    public final int size() {
        // The size comes straight from the map's `length` field, with no counting.
        return this.map.length;
    }

    @Override
    public final boolean add(Object obj) {
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.addAll(collection);
    }

    @Override
    public final Iterator iterator() {
        // The iterator is built over the same map, with 1 as its second argument.
        return new BackingMapIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        BackingMap hashMapBase = this.map;
        // The mutability check runs even when the key turns out to be absent.
        hashMapBase.checkMutable();
        int indexOfKey = hashMapBase.indexOfKey(obj);
        // A negative index means the key is absent, so nothing is removed.
        if (indexOfKey < 0) {
            return false;
        }
        hashMapBase.removeAt(indexOfKey);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.removeAll(collection);
    }
}
