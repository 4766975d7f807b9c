/*
 * Base for sets whose subclasses give iterator and may override getSize; size always goes through
 * getSize.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** A mutable set whose size comes from getSize (or an overridden size). */
public abstract class SetBase extends AbstractSet {
    protected SetBase(int unused) {
    }

    /** The number of elements; counts them when a subclass gives no faster way. */
    public int getSize() {
        int count = 0;
        // Counting walks the whole set, so each size call costs one step per element.
        for (Iterator it = iterator(); it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }

    @Override
    public int size() {
        return getSize();
    }
}
