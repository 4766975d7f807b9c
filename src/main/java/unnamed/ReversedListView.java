package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only view of a list in reverse order; it follows later changes of the list.
 */
public final class ReversedListView extends AbstractList {
    public final int kind;
    public final List delegate;

    public ReversedListView(int kind, List delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        int size = this.delegate.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0, " + (size - 1) + "].");
        }
        return this.delegate.get(size - 1 - index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
