/*
 * Being an IOException, it is caught by any handler for IOException; the two-argument constructor
 * also keeps the underlying cause.
 */
package unnamed;

import java.io.IOException;

/** Parsing failed because the content is corrupt (it breaks the format's rules). */
public class CorruptContentException extends IOException {
    public CorruptContentException(String message) {
        super(message);
    }

    public CorruptContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
