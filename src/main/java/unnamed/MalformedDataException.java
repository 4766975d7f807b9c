/*
 * A checked I/O exception for parse failures that can carry the underlying cause, so its stack
 * trace is kept.
 */
package unnamed;

import java.io.IOException;

/** Parsing failed because a value of the data is malformed. */
public class MalformedDataException extends IOException {
    public MalformedDataException(String message) {
        super(message);
    }

    public MalformedDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
