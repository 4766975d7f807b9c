/*
 * Static helpers that each end in a throw. fail and raise use throwUnchecked to throw a checked
 * IOException from methods that declare none.
 */
package unnamed;

import java.io.IOException;

/**
 * Throw helpers: each method always throws. A caller that must return a value still writes a
 * return after the call. The protocol errors are IOExceptions, thrown without being declared.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** A failed check, e.g. a folder that could not be created. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** A failure that should not happen, with its cause. */
    public static void report(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /** An unsupported value: prefix followed by the value. */
    public static void report(Object value, String prefix) {
        // For example, value 7 with the prefix "bad kind: " gives the message "bad kind: 7".
        throw new IllegalArgumentException(prefix + value);
    }

    /** A malformed protocol value. */
    public static void fail(String message) {
        // This throw is never reached, because throwUnchecked throws first; it only lets the
        // compiler see that the method ends here.
        throw ErrorReporter.<RuntimeException>throwUnchecked(new IOException(message));
    }

    /** A malformed protocol value: prefix followed by the number. */
    public static void fail(int value, String prefix) {
        throw ErrorReporter.<RuntimeException>throwUnchecked(new IOException(prefix + value));
    }

    /** A protocol error. */
    public static void raise(String message) {
        throw ErrorReporter.<RuntimeException>throwUnchecked(new IOException(message));
    }

    /** An array of the wrong size: prefix followed by the size. */
    public static void failWithSize(int size, String prefix) {
        // Unchecked IllegalArgumentException, like the value variant, rather than an IOException.
        throw new IllegalArgumentException(prefix + size);
    }

    /**
     * Erasure makes the cast to T a no-op at runtime. The original IOException therefore escapes
     * unchanged, while callers fix T as RuntimeException and need not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
