/*
 * A mutable box whose single field is read and written in place.
 */
package unnamed;

/**
 * A captured local that a suspending function changes across suspensions.
 */
public final class ValueRef {
    public Object element;
}
