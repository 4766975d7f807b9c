/*
 * A lazy iterator driven by three states: hasNext and next compute at most one range ahead by
 * calling the holder's finder, and next hands that range out and resets the state. Ranges are
 * inclusive IntRanges, so an empty part, as between two adjacent delimiters, comes out as
 * start..start-1.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * Iterates the parts of a text between its delimiters, as index ranges. The holder's function,
 * given the text and a start index, finds the next delimiter as (index, length), or null when
 * there is none; the part after the last delimiter ends the sequence.
 */
public final class RangesIterator implements Iterator {
    private final IterableHolder holder;
    private final CharSequence input;
    private int currentStart;
    private int nextSearchIndex;
    private IntRange nextItem;
    /** -1 to compute the next, 0 done, 1 nextItem ready. */
    private int state = -1;

    public RangesIterator(IterableHolder holder) {
        this.holder = holder;
        // The holder's source must be a CharSequence; it is read once and kept for every search.
        this.input = (CharSequence) holder.source;
    }

    private void calculate() {
        // A negative search index means the last part has already been produced.
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.nextItem = null;
            return;
        }
        // Reached only after a zero-length match at the very end; the remaining, possibly empty,
        // part runs from currentStart to the end.
        if (this.nextSearchIndex > this.input.length()) {
            this.nextItem = new IntRange(this.currentStart, this.input.length() - 1);
            this.nextSearchIndex = -1;
            this.state = 1;
            return;
        }
        Pair match = (Pair) ((BiFunctionOperator) this.holder.option).invoke(this.input, this.nextSearchIndex);
        if (match == null) {
            // With no further delimiter the rest of the text is the last part, and the next call
            // ends the sequence.
            this.nextItem = new IntRange(this.currentStart, this.input.length() - 1);
            this.nextSearchIndex = -1;
        } else {
            int index = ((Number) match.getFirst()).intValue();
            int length = ((Number) match.getSecond()).intValue();
            // For "a,b" with delimiter ",", the match (1, 1) gives the range 0..0 and moves
            // currentStart to 2; the next search then finds nothing and yields 2..2.
            this.nextItem = new IntRange(this.currentStart, index - 1);
            this.currentStart = index + length;
            // A zero-length match would be found again at the same index, so the search moves one
            // past it: a match (3, 0) sets currentStart to 3 and the next search to 4.
            this.nextSearchIndex = this.currentStart + (length == 0 ? 1 : 0);
        }
        this.state = 1;
    }

    @Override
    public boolean hasNext() {
        if (this.state == -1) {
            calculate();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state == -1) {
            calculate();
        }
        // After the last part the state is 0, and next throws as Iterator requires.
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        IntRange result = this.nextItem;
        this.nextItem = null;
        this.state = -1;
        return result;
    }
}
