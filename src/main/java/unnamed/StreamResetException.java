package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Thrown when a stream was reset with the given error code.
 */
public final class StreamResetException extends IOException {
    /**
     * The code the stream was reset with, also shown in the message.
     */
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
