/*
 * Chooses the iterator by the source's runtime type rather than by kind.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence over something that gives its own iterator; kind 1 is an iterator given as it is.
 */
public final class IndexedIterable implements IterableSource {
    public final int kind;
    public final Object source;

    public IndexedIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        if (this.source instanceof Iterator) {
            // The same iterator is returned on every call, so a second pass continues where the
            // first stopped. An Iterable gives a fresh iterator each time, and any other source
            // fails the cast.
            return (Iterator) this.source;
        }
        return ((Iterable) this.source).iterator();
    }
}
