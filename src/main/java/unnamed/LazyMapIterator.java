/*
 * Picks one view of the holder's map when it is constructed, and forwards every call to that
 * view's iterator.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/** Goes through a LazyMapHolder's keys (kind 0), entries (1) or values (2). */
public final class LazyMapIterator implements Iterator {
    public final LazyMapHolder holder;
    public final int kind;
    private final Iterator delegate;

    public LazyMapIterator(LazyMapHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
        Map map = holder.delegateOrNull();
        // With no map yet it iterates nothing, and entries put after construction are never seen
        // by this iterator.
        if (map == null) {
            this.delegate = Collections.emptyIterator();
        } else if (kind == 0) {
            this.delegate = map.keySet().iterator();
        } else if (kind == 1) {
            this.delegate = map.entrySet().iterator();
        } else {
            // Any kind other than 0 or 1 gives the values.
            this.delegate = map.values().iterator();
        }
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        // Removal goes through the map's own view, so it deletes from the map. On the empty
        // iterator it throws IllegalStateException.
        this.delegate.remove();
    }
}
