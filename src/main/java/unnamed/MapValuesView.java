/*
 * A values collection over one of three backing sources, selected by kind: 0 is a MultiValueMap
 * whose values are collections, 1 is a LazyMapHolder, and 2 is the AbstractMap from the
 * one-argument constructor. Each operation switches on kind and either forwards to the source or
 * falls back to AbstractCollection's iterator-based defaults, so changes made through the view
 * reach the source. For kind 2, remove, removeAll and retainAll first try the iterator route; if
 * it throws UnsupportedOperationException, they act on the map's keys instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView extends AbstractCollection {
    /**
     * Fixed at construction: the AbstractMap constructor sets 2, and the other constructor takes
     * the caller's number.
     */
    public final int kind;
    public final Object source;

    public MapValuesView(AbstractMap abstractMap) {
        this.kind = 2;
        this.source = abstractMap;
    }

    public MapValuesView(int i, Serializable serializable) {
        this.kind = i;
        this.source = serializable;
    }

    @Override
    public final void clear() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                ((MultiValueMap) obj).clearAll();
                return;
            case 1:
                ((LazyMapHolder) obj).clear();
                return;
            default:
                ((AbstractMap) obj).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                // For kind 0 a value matches if any of the per-key collections contains it; kind 1
                // falls to the default case, which walks iterator().
                Iterator it = ((MultiValueMap) obj2).asMap().values().iterator();
                while (it.hasNext()) {
                    if (((Collection) it.next()).contains(obj)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((AbstractMap) obj2).containsValue(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        // Other kinds use AbstractCollection.isEmpty, which checks whether size() is 0.
        switch (this.kind) {
            case 2:
                return ((AbstractMap) this.source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return new MultiValueIterator((MultiValueMap) obj);
            case 1:
                LazyMapHolder lazyMapHolder = (LazyMapHolder) obj;
                // When delegateOrNull returns a map, its own values iterator is used; otherwise a
                // LazyMapIterator walks the holder.
                Map b = lazyMapHolder.delegateOrNull();
                return b != null ? b.values().iterator() : new LazyMapIterator(lazyMapHolder, 2);
            default:
                // Walks the entry set and yields each entry's value, so a removal through this
                // iterator removes the whole entry from the map.
                return new EntryValueIterator(((AbstractMap) obj).entrySet().iterator());
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 2:
                AbstractMap abstractMap = (AbstractMap) this.source;
                try {
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    Iterator it = abstractMap.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return false;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (PlanningAlarmUtils.areEqual(obj, entry.getValue())) {
                            abstractMap.remove(entry.getKey());
                            return true;
                        }
                    }
                }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                Map map = (Map) this.source;
                try {
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                Map map = (Map) this.source;
                try {
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((MultiValueMap) obj).totalSize;
            case 1:
                return ((LazyMapHolder) obj).size();
            default:
                return ((AbstractMap) obj).size();
        }
    }
}
