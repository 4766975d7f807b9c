/*
 * Pulls values lazily: nothing is computed until hasNext or next asks. Each step feeds the last
 * value into the holder's function.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a generated sequence: the first value from the holder's source, each next one from
 * the holder's function applied to the one before; it ends at the first null.
 */
public final class GeneratorIterator implements Iterator {
    private final IterableHolder holder;
    private Object nextItem;
    /** -2 before the first value, -1 to compute the next, 0 done, 1 nextItem ready. */
    private int state = -2;

    public GeneratorIterator(IterableHolder holder) {
        this.holder = holder;
    }

    private void calculate() {
        if (this.state == -2) {
            this.nextItem = ((Action) this.holder.source).invoke();
        } else {
            // Relies on nextItem still holding the value next returned. For example, if the source
            // gives a and the function maps a to b and b to null, the iterator yields a, then b,
            // and then hasNext is false.
            this.nextItem = ((QuestionCountListener) this.holder.option).invoke(this.nextItem);
        }
        this.state = this.nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.state < 0) {
            calculate();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state < 0) {
            calculate();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        // -1 makes the next call compute from this result.
        this.state = -1;
        return result;
    }
}
