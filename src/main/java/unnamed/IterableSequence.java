/*
 * Wraps a source so that its iterator can be taken only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A sequence that can be iterated only once (as one made from an iterator); a second iteration
 * throws IllegalStateException.
 */
public final class IterableSequence implements IterableSource {
    private final AtomicReference<IterableSource> source;

    public IterableSequence(IterableSource source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator iterator() {
        // getAndSet swaps in null atomically. Even when two threads iterate at once, only one gets
        // the source, and the other and every later call throw.
        IterableSource source = this.source.getAndSet(null);
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return source.iterator();
    }
}
