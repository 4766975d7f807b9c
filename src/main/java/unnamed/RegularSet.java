/*
 * contains mixes the target's hash and probes the table. iterator, size and hashCode read only the
 * elements array and the stored fields, so they do no hashing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * An immutable set of two or more elements (or the empty set): the elements in insertion order,
 * and a hash table of them (size a power of two, mask = size - 1) probed linearly from each
 * element's mixed hash. cachedHashCode is the sum of the elements' hash codes.
 */
public final class RegularSet extends FixedElementSet {
    /**
     * The shared empty set; its zero-length table makes contains return false before any probing.
     */
    public static final RegularSet EMPTY = new RegularSet(0, 0, 0, ImmutableCollectionBase.EMPTY_ARRAY, ImmutableCollectionBase.EMPTY_ARRAY);

    public final int cachedHashCode;
    public final int mask;
    public final int size;
    public final transient Object[] elements;
    public final transient Object[] table;

    public RegularSet(int cachedHashCode, int mask, int size, Object[] elements, Object[] table) {
        this.cachedHashCode = cachedHashCode;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public final boolean contains(Object target) {
        // Nulls are never members, and the length check avoids indexing a zero-length table.
        if (target == null || this.table.length == 0) {
            return false;
        }
        // Linear probing wraps through mask. For example, with 8 slots (mask 7) and a mixed hash
        // of 13, slots 5, 6, 7, 0 and onward are tried until a match or an empty slot. The table
        // must keep a null slot so that a miss ends.
        for (int probe = ViewUtils2.mixHash(target.hashCode()); ; probe++) {
            Object candidate = this.table[probe & this.mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        // Only the first size elements are iterated, in insertion order.
        return Arrays.asList(this.elements).subList(0, this.size).iterator();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final boolean k() {
        return false;
    }
}
