/*
 * Maps lazily: an element is passed to transformer.invoke only when next is called on an iterator.
 * Nothing is cached, so a second iteration maps every element again.
 */
package unnamed;

import java.util.Iterator;

/**
 * The elements of a sequence, each passed through the transformer (kind 1), lazily.
 */
public final class TransformingSequence implements IterableSource {
    public final IterableSource source;
    public final QuestionCountListener transformer;
    public final int kind;

    public TransformingSequence(IterableSource source, QuestionCountListener transformer, int kind) {
        this.source = source;
        this.transformer = transformer;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Each call opens a fresh source iterator; hasNext passes straight through, so the result
        // has exactly the source's length.
        Iterator inner = this.source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return TransformingSequence.this.transformer.invoke(inner.next());
            }
        };
    }
}
