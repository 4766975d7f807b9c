/*
 * Orders items by a key that the selector pulls out of each, for sorting by one property.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Compares two items by the Comparable key the selector gives each (kind 1: ascending, kind 2:
 * descending). Null keys come first.
 */
public final class SelectorComparator implements Comparator {

    public final int kind;
    public final Function1 selector;

    public SelectorComparator(int kind, Function1 selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable keyA = (Comparable) selector.invoke(a);
        Comparable keyB = (Comparable) selector.invoke(b);
        int result;
        // Equal references, including two nulls, count as equal without a call to compareTo.
        if (keyA == keyB) {
            result = 0;
        } else if (keyA == null) {
            result = -1;
        } else if (keyB == null) {
            result = 1;
        } else {
            result = keyA.compareTo(keyB);
        }
        // Any kind but 2 sorts ascending; kind 2 negates the result, so keys 3 and 5 put 5 first
        // and null keys move to the end.
        return kind == 2 ? -result : result;
    }
}
