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
}
