/*
 * Subclasses supply iteration and size. The defaults here copy by iterating, and h, i and j let
 * array-backed subclasses expose their storage. The defaults of i and j throw, so they are only
 * usable where h() has been overridden to return an array.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections (lists and sets): null-free, read-only, able to copy their
 * elements into an array and to show themselves as a list.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Copies the elements into destination from offset on and returns the offset after the last
     * one.
     */
    public int e(int offset, Object[] destination) {
        // destination must hold offset plus size() slots. For example, offset 2 with three
        // elements fills slots 2, 3 and 4 and returns 5.
        for (Object element : this) {
            destination[offset++] = element;
        }
        return offset;
    }

    /** The array that holds the elements when there is one, else null. */
    public Object[] h() {
        return null;
    }

    /** The end of the elements in the array of h(). */
    public int i() {
        throw new UnsupportedOperationException();
    }

    /** The start of the elements in the array of h(). */
    public int j() {
        throw new UnsupportedOperationException();
    }

    /** Whether this is a view of part of a larger collection, so a copy would keep less memory. */
    public abstract boolean k();

    /** The elements as an immutable list. */
    public AbstractList2 asList() {
        // An empty collection always gets the shared SingletonSequence.EMPTY; otherwise the
        // elements are copied out through toArray.
        return size() == 0 ? SingletonSequence.EMPTY : AbstractList2.fromArray(size(), toArray());
    }
}
