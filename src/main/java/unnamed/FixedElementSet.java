/*
 * Builds immutable hash sets. construct removes duplicates from an array through an open-addressed
 * table sized by chooseTableSize, and returns an empty set, a SingletonSet or a RegularSet. copyOf
 * reuses an existing instance when it can. equals and hashCode follow the Set contract with a
 * sum-of-hashes code, and asList builds its list view once and caches it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class FixedElementSet extends ImmutableCollectionBase implements Set {
    public static final int FLAGS;
    /**
     * Filled by the first asList call and returned after that. Being transient, it is null after
     * deserialization and is rebuilt on demand.
     */
    public transient AbstractList2 cachedAsList;

    static {
        FLAGS = 0;
    }

    /**
     * Returns a power of two that is at least setSize, doubling until the load stays at or below
     * 0.7. Example: 5 gives highestOneBit(4)<<1 = 8, and 8*0.7=5.6 covers 5, so 8. For 6 it starts
     * at 8, but 5.6 < 6, so it doubles to 16. Sizes from 751619276 upward go to
     * ViewUtils.checkArgument with an under-2^30 test and return 2^30.
     */
    public static int chooseTableSize(int setSize) {
        int max = Math.max(setSize, 2);
        boolean valid = false;
        if (max < 751619276) {
            int tableSize = Integer.highestOneBit(max - 1) << 1;
            // Grow until the table is at most 70% full
            while (((double) tableSize) * 0.7d < ((double) max)) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        if (max < 1073741824) {
            valid = true;
        }
        ViewUtils.checkArgument("collection too large", valid);
        return 1073741824;
    }

    /**
     * Precondition: input holds at least count elements. The array is rewritten in place, with
     * unique elements packed to its front and the rest nulled, so callers must own it. A null
     * element is reported through Logger2.fail with its index, and construct returns null.
     */
    public static FixedElementSet construct(int count, Object... input) {
        if (count != 0) {
            if (count == 1) {
                Object obj = input[0];
                Objects.requireNonNull(obj);
                return new SingletonSet(obj);
            }
            int tableSize = chooseTableSize(count);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int hashSum = 0;
            int uniqueCount = 0;
            for (int index = 0; index < count; index++) {
                Object element = input[index];
                if (element == null) {
                    Logger2.fail(HashUtils.withPrefix(index, "at index "));
                    return null;
                }
                int hash = element.hashCode();
                // Probing starts from the mixed hash, and the mask keeps every slot inside the
                // table. The 0.7 load bound leaves empty slots, so the loop ends.
                int probe = ViewUtils2.mixHash(hash);
                // Linear probing; duplicates are skipped and uniques are compacted to the front
                while (true) {
                    int slot = probe & mask;
                    Object existing = table[slot];
                    if (existing != null) {
                        if (existing.equals(element)) {
                            break;
                        }
                        probe++;
                    } else {
                        input[uniqueCount] = element;
                        table[slot] = element;
                        // Only first occurrences add their raw hash, so hashSum equals what
                        // hashCode computes by iteration and RegularSet gets it precomputed.
                        hashSum += hash;
                        uniqueCount++;
                        break;
                    }
                }
            }
            Arrays.fill(input, uniqueCount, count, (Object) null);
            if (uniqueCount == 1) {
                Object only = input[0];
                Objects.requireNonNull(only);
                return new SingletonSet(only);
            } else if (chooseTableSize(uniqueCount) < tableSize / 2) {
                return construct(uniqueCount, input);
            } else {
                int length = input.length;
                Object[] elements = input;
                // Trims the backing array when under three quarters of it is used. Example: length
                // 8 with 5 uniques gives 4+2=6, so a 5-element copy is made. At 6 or more the
                // array is kept, including its nulled tail.
                if (uniqueCount < (length >> 1) + (length >> 2)) {
                    elements = Arrays.copyOf(input, uniqueCount);
                }
                return new RegularSet(hashSum, mask, uniqueCount, elements, table);
            }
        } else {
            return RegularSet.EMPTY;
        }
    }

    /**
     * A non-sorted FixedElementSet whose k() is false is returned unchanged. Everything else goes
     * through toArray and construct, so construct rewrites a copy and leaves the given collection
     * untouched.
     */
    public static FixedElementSet copyOf(Collection collection) {
        if ((collection instanceof FixedElementSet) && !(collection instanceof SortedSet)) {
            FixedElementSet fixedElementSet = (FixedElementSet) collection;
            if (!fixedElementSet.k()) {
                return fixedElementSet;
            }
        }
        Object[] array = collection.toArray();
        return construct(array.length, array);
    }

    @Override
    public AbstractList2 asList() {
        AbstractList2 abstractList2 = this.cachedAsList;
        if (abstractList2 != null) {
            return abstractList2;
        }
        AbstractList2 createAsList = createAsList();
        this.cachedAsList = createAsList;
        return createAsList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two hashed sets with different hash codes cannot be equal
        if (obj instanceof FixedElementSet && this instanceof RegularSet && obj instanceof RegularSet
                && ((RegularSet) this).cachedHashCode != obj.hashCode()) {
            return false;
        }
        // Any other Set compares by size, then membership. Since this set holds no duplicates,
        // equal sizes plus containment mean the same elements.
        return obj instanceof Set && ((Set) obj).size() == size() && containsAll((Set) obj);
    }

    @Override
    public int hashCode() {
        // Sums element hashes with int wraparound, following the java.util.Set rule and matching
        // hashSum from construct.
        int hash = 0;
        for (Object element : this) {
            hash += element.hashCode();
        }
        return hash;
    }

    public AbstractList2 createAsList() {
        // Copies the elements into an array and wraps it as the cached list.
        Object[] array = toArray(ImmutableCollectionBase.EMPTY_ARRAY);
        return AbstractList2.fromArray(array.length, array);
    }
}
