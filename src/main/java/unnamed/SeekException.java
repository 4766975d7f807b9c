/*
 * A checked IOException marking a failed seek, with or without a cause.
 */
package unnamed;

import java.io.IOException;

/** A seek in the media being read failed. */
public class SeekException extends IOException {
    public SeekException(String message) {
        super(message);
    }

    public SeekException(String message, Throwable cause) {
        super(message, cause);
    }
}
