/*
 * Forward iterator over a LinkedMap's entries that tolerates removals: atStart means the next call
 * yields head, and current is the entry last returned, followed through its next link.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator
extends RemovalAware
implements Iterator {
    public LinkedEntry current;
    public final LinkedMap owner;
    public boolean atStart;

    public NodeIterator(final LinkedMap owner) {
        this.owner = owner;
        this.atStart = true;
    }

    @Override
    public final void onRemoved(final LinkedEntry entry) {
        // If the entry just returned is removed, step back to its predecessor so the following
        // next reads prev.next; with no predecessor atStart is set and iteration restarts at head.
        final LinkedEntry current = this.current;
        if (entry == current) {
            this.current = current.prev;
            this.atStart = (this.current == null);
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atStart) {
            return this.owner.head != null;
        }
        return this.current != null && this.current.next != null;
    }

    @Override
    public final Object next() {
        if (this.atStart) {
            this.atStart = false;
            return this.current = this.owner.head;
        }
        // Past the end this yields null instead of throwing.
        LinkedEntry current;
        if (this.current != null) {
            current = this.current.next;
        } else {
            current = null;
        }
        return this.current = current;
    }
}
