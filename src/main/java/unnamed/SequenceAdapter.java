/*
 * Adapts an Iterable to IterableSource.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence over what it wraps; kind 0 wraps an Iterable (a list's elements, in order). The
 * source is walked again on each iterator().
 */
public final class SequenceAdapter implements IterableSource {
    public final int kind;
    public final Object source;

    public SequenceAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        // The source is cast to Iterable whatever the kind, so every source must be one.
        return ((Iterable) source).iterator();
    }
}
