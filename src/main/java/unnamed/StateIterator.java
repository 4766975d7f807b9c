/*
 * Abstract iterator base with a kind tag; hasNext and next are left to subclasses, and remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;

/** An iterator that finds its elements as it goes; remove() is not supported. */
public abstract class StateIterator implements Iterator {
    public final int kind;

    public StateIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
