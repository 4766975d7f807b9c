/*
 * A checked IOException built with a message and, optionally, a cause.
 */
package unnamed;

import java.io.IOException;

/** The media has a track that can't be read. */
public class UnsupportedTrackException extends IOException {
    public UnsupportedTrackException(String message) {
        super(message);
    }

    public UnsupportedTrackException(String message, Throwable cause) {
        super(message, cause);
    }
}
