/*
 * Keeps a doubly linked chain of ChainEntry from head to tail, with a size counter. Each iterator
 * handed out is registered in a WeakHashMap, so removeEntry can notify every live iterator before
 * unlinking an entry, and a registration lapses once its iterator is unreachable. equals, hashCode
 * and toString all walk the chain through iterator(), so each call also registers an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EntryChainMap implements Iterable {
    public ChainEntry head;
    public final WeakHashMap iterators = new WeakHashMap<>();
    public int size = 0;
    public ChainEntry tail;

    /**
     * Scans linearly from head using the stored key's equals and returns the first match, or null.
     */
    public ChainEntry findEntry(Object key) {
        for (ChainEntry chainEntry = this.head; chainEntry != null; chainEntry = chainEntry.next) {
            if (chainEntry.key.equals(key)) {
                return chainEntry;
            }
        }
        return null;
    }

    public Object removeEntry(Object obj) {
        ChainEntry chainEntryFindEntry = findEntry(obj);
        if (chainEntryFindEntry == null) {
            return null;
        }
        // Listeners are told before the links change, so they still see the entry's previous and
        // next.
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        if (!weakHashMap.isEmpty()) {
            // Every key in iterators comes from iterator(), and this loop treats each one as an
            // EntryRemovalListener.
            for (EntryRemovalListener listener : (Set<EntryRemovalListener>) weakHashMap.keySet()) {
                listener.onEntryRemoved(chainEntryFindEntry);
            }
        }
        ChainEntry chainEntry2 = chainEntryFindEntry.previous;
        ChainEntry chainEntry3 = chainEntryFindEntry.next;
        if (chainEntry2 != null) {
            chainEntry2.next = chainEntry3;
        } else {
            this.head = chainEntry3;
        }
        ChainEntry chainEntry4 = chainEntryFindEntry.next;
        if (chainEntry4 != null) {
            chainEntry4.previous = chainEntry2;
        } else {
            this.tail = chainEntry2;
        }
        // Clearing both links detaches the removed entry. The method returns its value, or null
        // when the key is absent.
        chainEntryFindEntry.next = null;
        chainEntryFindEntry.previous = null;
        return chainEntryFindEntry.value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryChainMap)) {
            return false;
        }
        EntryChainMap entryChainMap = (EntryChainMap) obj;
        // Two maps are equal only if they have the same size and pairwise-equal entries in the
        // same order, so the same entries in a different order compare unequal.
        if (this.size != entryChainMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = entryChainMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return (it.hasNext() || it2.hasNext()) ? false : true;
    }

    public final int hashCode() {
        // Summing the entry hashes makes the result independent of order, and an empty map hashes
        // to 0.
        int iHashCode = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            iHashCode += ((Map.Entry) it.next()).hashCode();
        }
        return iHashCode;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        // This registration is what lets removeEntry reach the iterator.
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    public final String toString() {
        // Renders as "[e1, e2]" using each entry's toString; an empty map gives "[]".
        StringBuilder sbM = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sbM.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sbM.append(", ");
            }
        }
        sbM.append("]");
        return sbM.toString();
    }
}
