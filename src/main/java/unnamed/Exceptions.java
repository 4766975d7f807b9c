/*
 * Static helpers that only throw: one for an exhausted iterator, and one turning an unexpected
 * decoded value into an IOException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Throws the exceptions that iterators report. */
public final class Exceptions {

    private Exceptions() {
    }

    /** An iterator was asked for an element past its end. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** A decoded image of an unexpected type: the decode fails, naming what it got. */
    public static void logUnexpected(Object decoded, String message) throws java.io.IOException {
        // The text is message followed by the value's string form, or "null" when decoded is null.
        throw new java.io.IOException(message + decoded);
    }
}
