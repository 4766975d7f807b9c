/*
 * Wraps an IterableSource and caps every iterator at MAX_COUNT elements. Each iterator keeps its
 * own count.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The first MAX_COUNT elements of a sequence (all of them when it has fewer). The rich-text
 * renderer reads a document's blocks through it, so an oversized document stops early.
 */
public final class LimitedSequence implements IterableSource {
    public static final int MAX_COUNT = 500;

    public final IterableSource source;

    public LimitedSequence(IterableSource source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        final Iterator inner = source.iterator();
        return new Iterator() {
            // Each iterator() call gets a fresh counter, so the sequence can be read again from
            // the start.
            private int left = MAX_COUNT;

            @Override
            public boolean hasNext() {
                // After 500 elements hasNext is false even when the source has more.
                return left > 0 && inner.hasNext();
            }

            @Override
            public Object next() {
                // Past the cap, next throws as an exhausted iterator would; below the cap, the
                // inner iterator's own exception passes through.
                if (left <= 0) {
                    throw new NoSuchElementException();
                }
                // remove is not overridden, so the default Iterator.remove throws
                // UnsupportedOperationException.
                left--;
                return inner.next();
            }
        };
    }
}
