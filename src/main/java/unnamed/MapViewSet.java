/*
 * A Set view over a CompactHashMap: kind 0 presents its entries and any other kind its keys. Each
 * operation first asks the map for a delegate. When one exists, the call goes to that Map's
 * entrySet or keySet; otherwise the view works on the map's own arrays. Removals and clear write
 * through to the map, and size and clear act on the whole map in both kinds.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    public final int kind;
    public final CompactHashMap map;

    /**
     * The view keeps no state beyond the map reference and kind.
     */
    public MapViewSet(CompactHashMap compactHashMap, int i) {
        this.kind = i;
        this.map = compactHashMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                compactHashMap.clear();
                return;
            default:
                compactHashMap.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                // With a delegate present, that map's entry set decides.
                Map delegate = compactHashMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                // Non-entries are never contained. An entry counts only if its key is found and
                // the stored value equals its value, with nulls compared as equal.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = compactHashMap.indexOf(entry.getKey());
                    if (index != -1 && java.util.Objects.equals(compactHashMap.requireValues()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                // The key view just asks the map whether it has the key.
                return compactHashMap.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                Map delegate = compactHashMap.delegateOrNull();
                // Iterator mode 1 walks entries and mode 0 walks keys over the map's arrays.
                return delegate != null ? delegate.entrySet().iterator() : new CompactHashMapIterator(compactHashMap, 1);
            default:
                Map delegate2 = compactHashMap.delegateOrNull();
                return delegate2 != null ? delegate2.keySet().iterator() : new CompactHashMapIterator(compactHashMap, 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                Map delegate = compactHashMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                // Anything that is not a Map.Entry cannot be in the entry view.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // When needsAllocArrays reports true, nothing is removed.
                if (compactHashMap.needsAllocArrays()) {
                    return false;
                }
                int mask = compactHashMap.hashTableMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = compactHashMap.table;
                Objects.requireNonNull(table);
                // Returns the index whose key and value both match, or -1 when none does.
                int index = Exceptions2.remove(key, value, mask, table, compactHashMap.requireEntries(), compactHashMap.requireKeys(), compactHashMap.requireValues());
                if (index == -1) {
                    return false;
                }
                // The freed index and the table mask go to moveLastEntry before the size count
                // drops.
                compactHashMap.moveLastEntry(index, mask);
                compactHashMap.size--;
                // bumps the modification count kept in the upper bits
                compactHashMap.metadata += 32;
                return true;
            default:
                Map delegate2 = compactHashMap.delegateOrNull();
                // removeHelper returns the NOT_FOUND sentinel when the key was absent, which maps
                // to false here.
                return delegate2 != null ? delegate2.keySet().remove(obj) : compactHashMap.removeHelper(obj) != CompactHashMap.NOT_FOUND;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        int i = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (i) {
            case 0:
                // Both views report the map's size, since each entry has exactly one key.
                return compactHashMap.size();
            default:
                return compactHashMap.size();
        }
    }
}
