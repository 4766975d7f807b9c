/*
 * noSuchElement never returns normally; it always throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/** The failures of iterators. */
public final class IterationErrors {
    private IterationErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
