package unnamed;

import java.util.NoSuchElementException;

/**
 * A final NoSuchElementException subtype whose only constructor passes a message string to the
 * parent.
 */
public final class MissingElementException extends NoSuchElementException {
    public MissingElementException(String str) {
        super(str);
    }
}
