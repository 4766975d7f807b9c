/*
 * An IOException that also carries an integer error code. Each constructor sets the final code,
 * with an optional message and cause.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public final int errorCode;

    /**
     * Only the code is recorded here; the message and cause stay null.
     */
    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String str, Exception cause, int errorCode) {
        super(str, cause);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Exception cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
