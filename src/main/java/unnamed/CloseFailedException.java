/*
 * An IOException that keeps both the message and the underlying cause, so the failure's origin
 * stays in the stack trace.
 */
package unnamed;

import java.io.IOException;

/**
 * Closing the source of a data source failed.
 */
public final class CloseFailedException extends IOException {
    public CloseFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
