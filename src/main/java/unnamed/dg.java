/*
 * Static checks that throw as soon as input is bad.
 */
package unnamed;

/** Argument checks. */
public final class dg {
    private dg() {
    }

    /** The value, which must not be null; name says which argument it is. */
    public static <T> T n(T value, String name) {
        if (value == null) {
            // The name becomes the exception message, so a failure shows which argument was null.
            throw new NullPointerException(name);
        }
        return value;
    }

    /** Fails with IllegalArgumentException when the condition does not hold. */
    public static void h(boolean condition) {
        if (!condition) {
            // Thrown without a message.
            throw new IllegalArgumentException();
        }
    }
}
