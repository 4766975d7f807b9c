/*
 * Decodes one compressed image per input buffer into a bitmap as a single-slot media3
 * SimpleDecoder. The base class builds its buffers through createInputBuffer and
 * createOutputBuffer, then calls decode with each input and output pair; output buffers come back
 * for reuse through releaseBitmapBuffer. decode passes the input's whole backing array to
 * ComponentBase.decodeBitmap together with a size limit, which it derives from the display size
 * scaled by the format's tile grid. Decode failures are returned as ImageDecodeException rather
 * than thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.SimpleDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Decodes image data using BitmapFactory. */
public final class BitmapDecoder extends SimpleDecoder {

    private static final int NO_SAMPLE_SIZE = -1;
    public final Context context;
    /**
     * Fixed at -1, the same value as NO_SAMPLE_SIZE, so every decode derives the limit from the
     * display size or falls back to 4096.
     */
    public final int sampleSize = -1;

    public BitmapDecoder(Context context) {
        // Each pool array has one slot, so at most one input buffer and one output buffer exist at
        // a time.
        super(new DecoderInputBuffer[1], new BitmapOutputBuffer[1]);
        this.context = context;
    }

    @Override
    public final String getName() {
        return "BitmapFactoryImageDecoder";
    }

    /** Gives a released output buffer back to this decoder for reuse. */
    public final void releaseBitmapBuffer(BitmapOutputBuffer buffer) {
        releaseOutputBuffer(buffer);
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(1);
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable error) {
        return new ImageDecodeException("Unexpected decode error", error);
    }

    @Override
    public final DecoderException decode(
            DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset) {
        BitmapOutputBuffer bitmapOutputBuffer = (BitmapOutputBuffer) outputBuffer;
        ByteBuffer inputData = inputBuffer.data;
        // decodeBitmap receives the raw backing array with remaining() as the length, so the data
        // must be array-backed and must start at index 0 of that array; otherwise the bytes passed
        // would not line up with the sample.
        ViewUtils.checkState(inputData.hasArray());
        ViewUtils.checkArgument(inputData.arrayOffset() == 0);

        try {
            int sampleSize = this.sampleSize;
            if (sampleSize == NO_SAMPLE_SIZE) {
                if (context != null) {
                    Point displaySize = PurchaseKeys.getDisplaySize(context);
                    int width = displaySize.x;
                    int height = displaySize.y;
                    if (inputBuffer.format != null) {
                        if (inputBuffer.format.tileCountHorizontal != -1) {
                            width *= inputBuffer.format.tileCountHorizontal;
                        }
                        if (inputBuffer.format.tileCountVertical != -1) {
                            height *= inputBuffer.format.tileCountVertical;
                        }
                    }
                    // The limit is twice the larger side minus one. A 1080x2400 display gives
                    // 2400*2-1 = 4799; with 3 horizontal tiles the width becomes 3240 and the
                    // limit 6479. A tile count of -1 means unset and leaves that side unscaled.
                    sampleSize = Math.max(width, height) * 2 - 1;
                }
                // Means that we can't calculate display size. We'll fall back to 4K max size image.
                else sampleSize = 4096;
            }
            bitmapOutputBuffer.bitmap =
                    ComponentBase.decodeBitmap(
                            inputData.array(), inputData.remaining(), sampleSize);
        } catch (DataException e) {
            // The error is returned, not thrown, because SimpleDecoder treats a non-null return
            // value from decode as the decode error.
            return new ImageDecodeException(
                    "Could not decode image data with BitmapFactory.", e);
        } catch (IOException e) {
            return new ImageDecodeException(e);
        }
        // The output takes the input's timestamp; returning null reports success.
        bitmapOutputBuffer.timeUs = inputBuffer.timeUs;
        return null;
    }
}
