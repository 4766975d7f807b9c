/*
 * Output buffer holding one decoded bitmap. release drops the bitmap reference and hands the
 * buffer back to its decoder.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.decoder.DecoderOutputBuffer;

/** An output buffer of the bitmap decoder: the decoded bitmap, given back to the decoder on release. */
public final class BitmapOutputBuffer extends DecoderOutputBuffer {
    public final BitmapDecoder owner;
    public Bitmap bitmap;

    public BitmapOutputBuffer(BitmapDecoder owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        // The reference is cleared before the buffer goes back, so a buffer handed out again never
        // carries the old bitmap.
        this.bitmap = null;
        this.owner.releaseBitmapBuffer(this);
    }
}
