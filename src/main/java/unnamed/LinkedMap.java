/*
 * Keeps entries in a doubly linked list from head to tail and finds them by key with a linear
 * scan. putIfAbsent appends at the tail, and remove unlinks an entry after telling every live
 * iterator. Iterators are held in a WeakHashMap, so one that is no longer referenced drops out
 * without being unregistered.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * An insertion-ordered map of linked entries that may be changed while it is iterated: every
 * iterator made by iteratorWithAdditions is told of removals, and sees entries added later.
 */
public class LinkedMap {
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;
    public final WeakHashMap<RemovalAware, Boolean> iterators = new WeakHashMap<>();

    public LinkedEntry find(Object key) {
        for (LinkedEntry entry = this.head; entry != null; entry = entry.next) {
            // A linear scan from head comparing with equals, so lookup cost grows with size.
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    /** The value under key, or, when there is none, puts value there and gives null. */
    public Object putIfAbsent(Object key, Object value) {
        LinkedEntry existing = find(key);
        if (existing != null) {
            // An existing key keeps its value, and the new value is discarded.
            return existing.value;
        }
        LinkedEntry entry = new LinkedEntry(key, value);
        this.size++;
        // In an empty map, the entry becomes the head as well as the tail.
        if (this.tail == null) {
            this.head = entry;
        } else {
            this.tail.next = entry;
            entry.prev = this.tail;
        }
        this.tail = entry;
        return null;
    }

    /** Removes key's entry, telling the iterators first; gives its value, or null. */
    public Object remove(Object key) {
        LinkedEntry entry = find(key);
        if (entry == null) {
            return null;
        }
        this.size--;
        // Iterators are told before unlinking, while entry.prev and entry.next still point to its
        // neighbours.
        for (RemovalAware iterator : this.iterators.keySet()) {
            iterator.onRemoved(entry);
        }
        if (entry.prev != null) {
            entry.prev.next = entry.next;
        } else {
            // Removing the head moves head to the next entry.
            this.head = entry.next;
        }
        if (entry.next != null) {
            entry.next.prev = entry.prev;
        } else {
            // Removing the tail moves tail back, so removing the only entry leaves both head and
            // tail null.
            this.tail = entry.prev;
        }
        // The links are cleared so the removed entry keeps no references into the list.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    /** An iterator from the head that also returns entries added while it runs. */
    public NodeIterator iteratorWithAdditions() {
        NodeIterator iterator = new NodeIterator(this);
        // Only the key matters here; the map serves as a weak set of iterators.
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }
}
