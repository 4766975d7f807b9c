/*
 * A one-element set that answers size, membership and hashing straight from its single field.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** An immutable set of exactly one (non-null) element. */
public final class SingletonSet extends FixedElementSet {
    public final Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public final boolean contains(Object target) {
        // Calls equals on the element, so contains(null) is false for a non-null element.
        return this.element.equals(target);
    }

    @Override
    public final Iterator iterator() {
        return Collections.singleton(this.element).iterator();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final int hashCode() {
        // Follows the Set rule that a set's hash is the sum of its elements' hashes, here just
        // one.
        return this.element.hashCode();
    }

    @Override
    public final boolean k() {
        return false;
    }
}
