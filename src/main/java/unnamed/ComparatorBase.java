/*
 * Holds only the kind given at construction; compare is left to each subclass.
 */
package unnamed;

import java.util.Comparator;

/** A comparator that orders values; kind tells the subclasses apart. */
public abstract class ComparatorBase implements Comparator {
    public final int kind;

    protected ComparatorBase(int kind) {
        this.kind = kind;
    }
}
