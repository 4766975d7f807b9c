/*
 * Presents a BackingMap as a set: kind 0 gives its entries, and any other kind gives its keys.
 * Reads and removals act directly on the map, and each removal path calls checkIsMutable before
 * changing anything. Adding is never supported. Size comes from the map's length, and iteration
 * from a BackingMapIterator in entry or key mode.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** @noinspection ALL*/
public final class MapCollectionView extends SetBase {
    /**
     * 0 means entry view; any other value means key view.
     */
    public final int kind;
    public final BackingMap map;

    public MapCollectionView(BackingMap backingMap, int i) {
        super(0);
        this.kind = i;
        this.map = backingMap;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry matches only if its key is present and the stored value at that key's
                // index equals its value via safeEquals; for example, key a mapped to 1 contains
                // a=1 but not a=2.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                BackingMap backingMap = this.map;
                int g = backingMap.indexOfKey(entry.getKey());
                if (g < 0) {
                    return false;
                }
                Object[] values = backingMap.valuesArray;
                values.getClass();
                return PlanningAlarmUtils.safeEquals(values[g], entry.getValue());
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // Entry mode hands the bulk check to the map; key mode uses the inherited
                // implementation.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new BackingMapIterator(this.map, 0);
            default:
                return new BackingMapIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                BackingMap backingMap = this.map;
                // Mutability is checked before the lookup, so a read-only map throws even when the
                // entry is absent.
                backingMap.checkIsMutable();
                int g = backingMap.indexOfKey(entry.getKey());
                if (g < 0) {
                    return false;
                }
                Object[] values = backingMap.valuesArray;
                values.getClass();
                // A key match alone is not enough; if the value differs, nothing is removed.
                if (!PlanningAlarmUtils.safeEquals(values[g], entry.getValue())) {
                    return false;
                }
                backingMap.removeEntryAt(g);
                return true;
            default:
                BackingMap backingMap2 = this.map;
                backingMap2.checkIsMutable();
                int g2 = backingMap2.indexOfKey(obj);
                if (g2 >= 0) {
                    // Key mode removes the entry whatever value the key holds.
                    backingMap2.removeEntryAt(g2);
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        switch (this.kind) {
            case 0:
                BackingMap backingMap = this.map;
                // Mutability is checked before the inherited bulk removal runs.
                backingMap.checkIsMutable();
                return super.removeAll(collection);
            default:
                BackingMap backingMap2 = this.map;
                backingMap2.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        switch (this.kind) {
            case 0:
                BackingMap backingMap = this.map;
                backingMap.checkIsMutable();
                return super.retainAll(collection);
            default:
                BackingMap backingMap2 = this.map;
                backingMap2.checkIsMutable();
                return super.retainAll(collection);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Both modes report the map's entry count, since each entry contributes exactly
                // one key.
                return this.map.length;
            default:
                return this.map.length;
        }
    }
}
