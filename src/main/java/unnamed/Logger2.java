/*
 * None of the static helpers returns normally. Three throw NullPointerException with the message,
 * one throws IllegalStateException and one throws RuntimeException wrapping a cause. The instance
 * form is a java.util.function Consumer whose accept only checks its argument.
 */
package unnamed;

import java.util.function.Consumer;

import java.util.Collections;
import java.util.List;

/**
 * Failure helpers (a required view that is missing, an unexpected state) and, as an instance, a
 * player event whose listener call depends on its kind. The listener's calls have no effect.
 */
public final class Logger2 implements Consumer {

    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for anything that is not a MetadataHolder, and
        // getClass then throws NullPointerException when the argument is null.
        MetadataHolder listener = (MetadataHolder) obj;
        // Every kind, 24 (player released) included, makes the same call.
        listener.getClass();
    }

    /** Fails for a view that a binding requires but the layout lacks. */
    public static void error(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void e(String message) {
        throw new NullPointerException(message);
    }

    /** Fails for an unexpected value, the message being prefix followed by the value. */
    public static void e(int value, String prefix) {
        // Example: e(7, "bad state ") throws IllegalStateException with the message "bad state 7".
        throw new IllegalStateException(prefix + value);
    }

    /** Fails with cause attached. */
    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** A read-only list holding only element. */
    public static List listOf(int element) {
        // singletonList holds the boxed int and is immutable, so add or set on the result throws
        // UnsupportedOperationException.
        return Collections.singletonList(Integer.valueOf(element));
    }
}
