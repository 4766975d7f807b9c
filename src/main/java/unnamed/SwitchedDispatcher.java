/*
 * Static helpers that always throw and never return normally; the private constructor means no
 * instance can exist.
 */
package unnamed;

/** Throws the standard exceptions with a message, for checks that fail. */
public final class SwitchedDispatcher {

    private SwitchedDispatcher() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message comes from errorValue's toString, so a null value throws NullPointerException
     * before the IllegalStateException is created.
     */
    public static void throwIllegalState(Object errorValue) {
        throw new IllegalStateException(errorValue.toString());
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A value no branch of a switch over an enum handles. */
    public static void throwUnsupported() {
        // Throws the same exception type as throwNoWhenBranchMatched.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
