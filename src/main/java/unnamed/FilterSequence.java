/*
 * iterator wraps a fresh source iterator in a one-slot look-ahead. hasNext pulls from the source
 * until an element's test result equals sendWhen and parks that element; next hands it out and
 * empties the slot. Calling next without hasNext also works, because both search on demand.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;

/**
 * The elements of source for which predicate answers sendWhen (true keeps matches, false keeps
 * the rest); the predicate answers Boolean.TRUE or anything else. Lazy: each iterator filters as
 * it goes.
 */
public final class FilterSequence implements IterableSource {
    public final IterableSource source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilterSequence(IterableSource source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        final Iterator inner = this.source.iterator();
        return new Iterator() {
            /** -1 not yet looked, 0 done, 1 next found. */
            private int state = -1;
            private Object next;

            private void advance() {
                while (inner.hasNext()) {
                    Object item = inner.next();
                    // Only Boolean.TRUE counts as a match: with sendWhen false, an item for which
                    // predicate returns null or FALSE is kept, and with sendWhen true only TRUE
                    // keeps it.
                    if (Boolean.TRUE.equals(predicate.invoke(item)) == sendWhen) {
                        this.next = item;
                        this.state = 1;
                        return;
                    }
                }
                // State 0 is final: once the source runs out, hasNext stays false and next throws,
                // without touching inner again.
                this.state = 0;
            }

            @Override
            public boolean hasNext() {
                if (this.state == -1) {
                    advance();
                }
                return this.state == 1;
            }

            @Override
            public Object next() {
                if (this.state == -1) {
                    advance();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = this.next;
                // Clearing next drops the reference to the returned element, and state -1 makes
                // the following call search again.
                this.next = null;
                this.state = -1;
                return result;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
