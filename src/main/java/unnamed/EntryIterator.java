/*
 * Keeps two cursors into the chain: next, the entry that next() returns, and expectedEnd, the last
 * entry to visit. Removals arrive through onEntryRemoved before the chain changes, so both cursors
 * move off the leaving entry while its links are still intact.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the entries of an EntryChainMap from first to last (direction 0, the only one used),
 * and keeps working while entries are removed: a removed entry that this iterator points at is
 * stepped over, and the end moves back when the last entry goes.
 */
public final class EntryIterator implements Iterator, EntryRemovalListener {
    public ChainEntry next;
    public ChainEntry expectedEnd;
    public final int direction;

    public EntryIterator(ChainEntry start, ChainEntry expectedEnd, int direction) {
        this.next = start;
        this.expectedEnd = expectedEnd;
        this.direction = direction;
    }

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public Object next() {
        ChainEntry result = this.next;
        if (result == null) {
            throw new NoSuchElementException();
        }
        this.next = nextNode();
        return result;
    }

    @Override
    public void onEntryRemoved(ChainEntry entry) {
        // When the leaving entry is both cursors, it was the only entry left to visit, so
        // iteration ends.
        if (this.expectedEnd == entry && entry == this.next) {
            this.next = null;
            this.expectedEnd = null;
        }
        // The end moves back one entry; for example, a walk ending at C, with C removed, now ends
        // at B.
        if (this.expectedEnd == entry) {
            this.expectedEnd = entry.previous;
        }
        // Steps past the removed entry through its still-intact link, or stops if that entry was
        // the end.
        if (this.next == entry) {
            this.next = nextNode();
        }
    }

    private ChainEntry nextNode() {
        // Reaching the end entry, or having no end at all, finishes the walk; only forward links
        // are followed.
        if (this.next == this.expectedEnd || this.expectedEnd == null) {
            return null;
        }
        return this.next.next;
    }
}
