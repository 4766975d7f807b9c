/*
 * Walks a list by index in both directions without ever changing it. The constructor counts the
 * list's size once and checks the start position. next reads at position and then moves forward,
 * while previous moves back and then reads, so position always lies between the two elements that
 * neighbouring calls return.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only iterator over a list by index, starting at a given position; add, set and remove
 * are refused.
 */
public final class ListBuilder implements ListIterator {
    public final List list;
    public final int size;
    public int position;

    public ListBuilder(List list, int position) {
        this.list = list;
        // Size is counted only once, here, so hasNext compares against the size the list had when
        // the iterator was built.
        this.size = list.size();
        // A position equal to size is allowed and starts the walk at the end: for size 3 and
        // position 3, hasNext is false and previous returns element 2.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must be in 0.." + size);
        }
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Since this decrements before reading, calling next and then previous returns the same
        // element twice.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
