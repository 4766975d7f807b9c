/*
 * Kotlin IntIterator over a stepped progression from start to end, with pending tracking whether a
 * value remains.
 */
package unnamed;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean pending;
    public int current;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = true;
        // The range is empty when the step points away from end: positive step with start > end,
        // or non-positive step with start < end. An empty range starts at end with pending false.
        if (step <= 0 ? start < end : start > end) {
            z = false;
        }
        this.pending = z;
        this.current = !z ? end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final int nextInt() {
        // Precondition: end is start plus a whole number of steps. Example: 1,7,3 yields 1, then
        // 4, then 7; on 7 current equals end, so pending clears and the next call fails.
        int first = this.current;
        if (first == this.end) {
            if (this.pending) {
                this.pending = false;
            } else {
                Exceptions.throwNoSuchElement();
                return 0;
            }
        } else {
            this.current = this.step + first;
        }
        return first;
    }
}
