/*
 * Adapts a ValueComparator to ComparatorBase by forwarding compare, hashCode and toString to it.
 */
package unnamed;

import java.io.Serializable;

/** @noinspection ALL*/
public final class ComparatorWrapper extends ComparatorBase implements Serializable {
    /** @noinspection ALL*/
    public final ValueComparator comparator;

    public ComparatorWrapper(ValueComparator comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.comparator.compare(a, b);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal only when they hold the very same comparator instance, compared
        // by reference rather than by equals.
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComparatorWrapper) {
            return this.comparator == ((ComparatorWrapper) obj).comparator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
