/*
 * DecoderException subtype that BitmapDecoder returns for image decode failures, with
 * message-only, message-and-cause and cause-only constructors.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

public final class ImageDecodeException extends DecoderException {

    public ImageDecodeException(String message) {
        super(message);
    }

    public ImageDecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecodeException(Throwable cause) {
        super(cause);
    }
}
