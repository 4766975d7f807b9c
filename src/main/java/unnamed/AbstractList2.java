/*
 * Builds immutable random-access lists that reject nulls. The factories pass through construct,
 * which checks for nulls, and then fromArray, which wraps the array without copying it; asList
 * clones the array first. Queries are written over size and get, mutators always throw, and equals
 * and hashCode follow the List contract.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * An immutable, null-free list. The usual one holds its elements in an array
 * ({@link SingletonSequence}); {@link SingletonSequence#EMPTY} is the empty list.
 */
public abstract class AbstractList2 extends ImmutableCollectionBase implements List, RandomAccess {

    /** The iterator of the empty list. */
    public static final ListBuilder EMPTY_BUILDER = new ListBuilder(java.util.Collections.emptyList(), 0);

    /** A list of the one element. */
    public static AbstractList2 of(Object element) {
        // The element goes through construct as a one-element array, so null throws
        // NullPointerException reporting index 0.
        return construct(element);
    }

    /** A builder of a list, starting with room for four elements. */
    public static TrackSelectorHolder builder() {
        return new TrackSelectorHolder(4);
    }

    /** The collection as an immutable list: a list that is one already and no partial view stays as it is. */
    public static AbstractList2 toList(Collection collection) {
        if (collection instanceof ImmutableCollectionBase) {
            AbstractList2 list = ((ImmutableCollectionBase) collection).asList();
            // The list is kept as it is unless k() holds; then a fresh list is built from its
            // toArray copy.
            return list.k() ? asList(list.toArray()) : list;
        }
        // Other collections are null-checked by construct, which keeps the toArray result without
        // cloning it again.
        return construct(collection.toArray());
    }

    /** A list of the elements of the array, copied. */
    public static AbstractList2 asList(Object[] elements) {
        // The clone keeps later writes to the caller's array out of the list; an empty array gives
        // the shared EMPTY.
        return elements.length == 0 ? SingletonSequence.EMPTY : construct((Object[]) elements.clone());
    }

    /** A list over the first length elements of the array, which the list takes as it is. */
    public static AbstractList2 fromArray(int length, Object[] array) {
        // Nothing is copied or null-checked here, so the caller must leave the array unchanged;
        // length 2 over a four-slot array exposes two elements.
        return length == 0 ? SingletonSequence.EMPTY : new SingletonSequence(length, array);
    }

    private static AbstractList2 construct(Object... elements) {
        // Every slot is checked before any list is made, so [a, null, b] fails with "at index 1".
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return fromArray(elements.length, elements);
    }

    @Override
    public final AbstractList2 asList() {
        return this;
    }

    @Override
    public final java.util.Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListBuilder listIterator() {
        return listIterator(0);
    }

    @Override
    public ListBuilder listIterator(int index) {
        return new ListBuilder(this, index);
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int indexOf(Object object) {
        // A null-free list never matches null, and the early return keeps equals from being called
        // on null.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public AbstractList2 subList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("(" + fromIndex + ", " + toIndex + ") of " + size());
        }
        // The result is a copy, not a view: size 5 and subList(1, 3) hold elements 1 and 2, and
        // equal indices give EMPTY.
        return asList(Arrays.copyOfRange(toArray(), fromIndex, toIndex));
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List other = (List) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Objects.equals copes with nulls in the other list, which never equal this list's
            // elements.
            if (!Objects.equals(get(i), other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            // This is the List.hashCode formula, so equal lists of any kind hash alike; overflow
            // wraps, and [x] gives 31 + x.hashCode().
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;
    }
}
