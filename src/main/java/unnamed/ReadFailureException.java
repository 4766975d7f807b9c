package unnamed;

import java.io.IOException;

/** Parsing failed because reading the data failed. */
public class ReadFailureException extends IOException {
    /**
     * A checked IOException, so callers that handle read errors catch it too; this constructor
     * keeps only the message.
     */
    public ReadFailureException(String message) {
        super(message);
    }

    /**
     * Keeps both the message and the underlying cause.
     */
    public ReadFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
