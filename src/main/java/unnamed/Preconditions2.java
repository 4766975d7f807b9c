/*
 * A static holder for one null check; the private constructor keeps it from being instantiated.
 */
package unnamed;

/** Argument checks. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Throws NullPointerException when value is null; returns value otherwise. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
