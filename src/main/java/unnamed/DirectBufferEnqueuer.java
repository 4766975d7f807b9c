/*
 * Keeps the codec that input buffers are queued to; it holds nothing else.
 */
package unnamed;

import android.media.MediaCodec;

/** Hands input buffers straight to the codec (newer platforms). */
public final class DirectBufferEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;

    public DirectBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}
