/*
 * value starts at 0 and is read and written directly, with no synchronization.
 */
package unnamed;

/**
 * A mutable int shared between a method and the listeners it creates.
 */
public final class IntHolder {
    public int value;
}
