/*
 * Only passes the message and cause on to IOException; it adds no fields of its own.
 */
package unnamed;

import java.io.IOException;

/**
 * Closing the channel of a data source failed.
 */
public final class ChannelCloseException extends IOException {
    public ChannelCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
