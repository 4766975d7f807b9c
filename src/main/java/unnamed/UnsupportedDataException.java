/*
 * Two constructors, with and without a cause; as an IOException it is checked and must be declared
 * or caught.
 */
package unnamed;

import java.io.IOException;

/** Parsing failed because the data uses a feature that is not supported. */
public class UnsupportedDataException extends IOException {
    public UnsupportedDataException(String message) {
        super(message);
    }

    public UnsupportedDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
