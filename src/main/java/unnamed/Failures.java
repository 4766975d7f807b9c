/*
 * Static throw helpers, each mapping a situation to one unchecked exception type:
 * NullPointerException, IllegalStateException or UnsupportedOperationException.
 */
package unnamed;

/**
 * Throw helpers. Each always throws; callers that must return a value still return after the
 * call.
 */
public final class Failures {
    private Failures() {
    }

    /** A required thing is missing (a view a binding needs, a response body). */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** The message is the five parts joined, the second and fourth by their toString. */
    public static void failWithMessage(String prefix, Object first, String middle, Object second, String suffix) {
        // For example, ("Expected ", 3, " but got ", 5, ".") throws with the message "Expected 3
        // but got 5."; null objects appear as "null".
        throw new IllegalStateException(prefix + first + middle + second + suffix);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
