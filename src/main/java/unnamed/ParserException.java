/*
 * Extends IOException, so handlers of read failures catch it too; a cause may be attached.
 */
package unnamed;

import java.io.IOException;

/** The media being read is malformed or not supported. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
