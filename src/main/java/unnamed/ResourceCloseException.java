package unnamed;

import java.io.IOException;

/**
 * Closing a resource of a data source failed.
 */
public final class ResourceCloseException extends IOException {
    public ResourceCloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
