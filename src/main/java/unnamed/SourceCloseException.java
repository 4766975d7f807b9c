/*
 * An IOException whose message and underlying cause are passed straight to the superclass.
 */
package unnamed;

import java.io.IOException;

/**
 * Closing the underlying stream of a data source failed.
 */
public final class SourceCloseException extends IOException {
    public SourceCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
