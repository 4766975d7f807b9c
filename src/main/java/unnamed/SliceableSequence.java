/*
 * Lets a sequence cut itself down to its first elements rather than be wrapped again.
 */
package unnamed;

/**
 * A sequence that shortens itself instead of being wrapped in a LimitedSequence: take() gives a
 * sequence of at most its first LimitedSequence.MAX_COUNT elements.
 */
public interface SliceableSequence extends IterableSource {
    IterableSource take();
}
