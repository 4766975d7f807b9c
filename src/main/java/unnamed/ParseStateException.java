/*
 * A checked IOException, so it travels through the same throws clauses as read errors; a cause may
 * be attached.
 */
package unnamed;

import java.io.IOException;

/** Parsing failed because the parser met data it cannot handle in its current state. */
public class ParseStateException extends IOException {
    public ParseStateException(String message) {
        super(message);
    }

    public ParseStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
