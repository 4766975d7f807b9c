/*
 * Static versions of Kotlin collection functions over plain Java collections and iterables. Most
 * helpers copy into a new ArrayList or LinkedHashSet, so a result never shares storage with its
 * input; listOf is the exception. New lists are sized through collectionSizeOrDefault. Set results
 * keep first-seen order, and the sort helpers call Collections.sort only for two or more elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection functions as static helpers (listOf, joinToString, sortedWith, take, ...),
 * taking the receiver as an argument: the index or count comes first where the callers put it
 * first (getOrNull(index, list), take(n, list)).
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The element count when the iterable is a collection, else the given default; used to size new lists. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // A non-collection iterable cannot report its size without iterating, so the caller
        // supplies a guess, such as 10 in toMutableList.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static void throwIndexOverflow() {
        // Always throws; it never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // A non-empty result is backed by the varargs array: it cannot grow, and setting an
        // element writes through to the array.
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    /** The non-null elements, in order. */
    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        // Sized to the full array length, which is an upper bound because nulls are skipped.
        ArrayList<T> list = new ArrayList<>(elements.length);
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        // Copies into an ArrayList, so the result can grow, unlike the list from listOf.
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static List<Integer> toList(int[] array) {
        ArrayList<Integer> list = new ArrayList<>(array.length);
        for (int value : array) {
            list.add(value);
        }
        return list;
    }

    public static Set<Integer> toSet(int[] array) {
        // Duplicates collapse in first-seen order: {3, 1, 3} gives [3, 1].
        LinkedHashSet<Integer> set = new LinkedHashSet<>();
        for (int value : array) {
            set.add(value);
        }
        return set;
    }

    /** A new list with the iterable's elements (callers may keep it after the source changes). */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        // The result is a mutable ArrayList, typed as List.
        return toMutableList(iterable);
    }

    public static <T> ArrayList<T> toMutableList(Iterable<? extends T> iterable) {
        // A Collection source gets exact capacity; any other iterable starts at 10 and grows.
        ArrayList<T> list = new ArrayList<>(collectionSizeOrDefault(iterable, 10));
        for (T element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** An unmodifiable copy. */
    public static <T> List<T> toImmutableList(List<? extends T> list) {
        // Copies first, so later changes to list do not show through the unmodifiable view.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return toMutableSet(iterable);
    }

    /** The distinct elements in first-seen order. */
    public static <T> Set<T> toMutableSet(Iterable<? extends T> iterable) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T element : iterable) {
            set.add(element);
        }
        return set;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        int[] array = new int[collection.size()];
        int i = 0;
        for (Number number : collection) {
            // Narrows each number with intValue, which drops any fraction: 2.7 becomes 2.
            array[i++] = number.intValue();
        }
        return array;
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        // A negative index or one past the end gives null, and so does a stored null element; the
        // caller cannot tell the two apart.
        return (index >= 0 && index < list.size()) ? list.get(index) : null;
    }

    public static int lastIndex(List list) {
        // Gives -1 for an empty list.
        return list.size() - 1;
    }

    public static <T> T first(Iterable<? extends T> iterable) {
        Iterator<? extends T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            // An empty iterable throws here, where firstOrNull returns null.
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        Iterator<? extends T> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T last(Iterable<? extends T> iterable) {
        Iterator<? extends T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        // Walks the whole iterable, even when it is a List, to reach the last element.
        T last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        Iterator<? extends T> iterator = iterable.iterator();
        // Returns null both for an empty iterable and when the last element is null.
        T last = null;
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    public static boolean contains(Iterable iterable, Object element) {
        // A Collection answers through its own contains, which may be faster than the loop below.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object item : iterable) {
            // Null-safe equality: a null element matches null items.
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** The elements of the first, then of the second, in a new list. */
    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        // Capacity is the sum of both sizes, with a guess of 10 when the second argument is not a
        // collection.
        ArrayList<T> list = new ArrayList<>(collection.size() + collectionSizeOrDefault(elements, 10));
        list.addAll(collection);
        addAll(list, elements);
        return list;
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            // A Collection source is added in a single addAll call.
            return collection.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            // changed reports whether any add changed the target. For example, it is false when a
            // set already held every element.
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    public static <T> ArrayList<T> filterNotNull(Iterable<? extends T> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : iterable) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /** The first n elements (all of them when there are fewer). */
    public static <T> List<T> take(int n, Iterable<? extends T> iterable) {
        // A negative n is rejected before anything is allocated.
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        // Capacity never exceeds n, nor the source size when it is known: take(5, [a, b])
        // allocates 2.
        ArrayList<T> list = new ArrayList<>(Math.min(n, collectionSizeOrDefault(iterable, n)));
        if (n == 0) {
            return list;
        }
        for (T element : iterable) {
            list.add(element);
            // Stops as soon as n elements are taken, so iteration ends even for an endless
            // iterable.
            if (list.size() == n) {
                break;
            }
        }
        return list;
    }

    /** Sorts the list in place by the elements' natural order. */
    public static void sort(List list) {
        // Lists of zero or one element are left alone. Otherwise the elements must be mutually
        // Comparable, or Collections.sort throws ClassCastException.
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }

    /** A new list of the elements in natural order. */
    public static List sorted(Iterable iterable) {
        ArrayList list = toMutableList(iterable);
        sort(list);
        return list;
    }

    /** A new list of the elements in the comparator's order (stable). */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        ArrayList<T> list = toMutableList(iterable);
        if (list.size() > 1) {
            // Collections.sort is stable, so equal elements keep their input order.
            Collections.sort(list, comparator);
        }
        return list;
    }

    /**
     * The elements as text, each through transform when one is given, between separator, inside
     * prefix and postfix. defaults is the mask of parameters left at their default as Kotlin's
     * joinToString$default takes it: 2 prefix, 4 postfix, 32 transform (an empty prefix/postfix and
     * no transform).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int defaults) {
        // A null prefix or postfix is treated as empty even when its default bit is clear.
        if ((defaults & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((defaults & 4) != 0 || postfix == null) {
            postfix = "";
        }
        // When bit 32 is set, any transform passed in is ignored.
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object element : iterable) {
            // The separator goes before every element except the first: [a, b, c] joined with ", "
            // gives a, b, c.
            if (++count > 1) {
                builder.append(separator);
            }
            appendElement(builder, element, transform);
        }
        builder.append(postfix);
        return builder.toString();
    }

    /** The bytes as text, each through transform, between separator (defaults as above: 2 prefix, 4 postfix). */
    public static String joinToString(byte[] array, CharSequence separator, Function1 transform, int defaults) {
        // No prefix or postfix is added; each byte is boxed before it reaches appendElement.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            appendElement(builder, array[i], transform);
        }
        return builder.toString();
    }

    private static void appendElement(StringBuilder builder, Object element, Function1 transform) {
        // The transform must return a CharSequence, which is appended unchanged.
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            // StringBuilder appends a null element as the text null.
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            // A Character is appended as the char itself, not through toString.
            builder.append(((Character) element).charValue());
        } else {
            // Anything else, such as a boxed byte, goes through toString, so the byte -1 prints as
            // -1.
            builder.append(element.toString());
        }
    }
}
