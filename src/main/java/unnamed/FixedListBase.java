/*
 * Holds no state of its own. Subclasses supply the array, the bounds and the bulk copy through the
 * four abstract methods.
 */
package unnamed;

import java.util.AbstractList;

/**
 * An immutable list held in (part of) an array: a the array, e and h the bounds of the part in
 * use, i copies the elements into another array and gives how many were copied.
 */
public abstract class FixedListBase extends AbstractList {
    public abstract Object[] a();

    public abstract int e();

    public abstract int h();

    public abstract int i(Object[] destination);
}
