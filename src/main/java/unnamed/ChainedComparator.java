/*
 * The behaviour is chosen by kind on every compare: kind 0 casts source to a Comparator, any other
 * kind casts it to a selector function, so a source of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Comparators built from another: kind 1 compares by the key a selector gives (nulls first),
 * kind 0 compares as the wrapped comparator does.
 */
public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object source;

    public ChainedComparator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind == 0) {
            return ((Comparator) this.source).compare(a, b);
        }
        Comparable keyA = (Comparable) ((Function1) this.source).invoke(a);
        Comparable keyB = (Comparable) ((Function1) this.source).invoke(b);
        // The identity check comes first, so two null keys compare equal; keys null and 3 give -1,
        // which sorts nulls first.
        if (keyA == keyB) {
            return 0;
        }
        if (keyA == null) {
            return -1;
        }
        if (keyB == null) {
            return 1;
        }
        return keyA.compareTo(keyB);
    }
}
