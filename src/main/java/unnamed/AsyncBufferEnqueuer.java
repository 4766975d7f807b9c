/*
 * Stores the codec and the handler thread together and adds no behaviour beyond what
 * BufferEnqueuer declares.
 */
package unnamed;

import android.os.HandlerThread;
import android.media.MediaCodec;

/** Hands input buffers to the codec from its own queueing thread. */
public final class AsyncBufferEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }
}
