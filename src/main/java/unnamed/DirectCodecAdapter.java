/*
 * Each adapter call maps onto one MediaCodec call, except output dequeueing, which loops.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * A MediaCodec run in synchronous mode, already configured and started: buffers are dequeued from
 * the codec directly, without waiting. poolHolder is the configuration's extra state.
 */
public final class DirectCodecAdapter extends CodecAdapter {
    public DirectCodecAdapter(MediaCodec codec, ArrayPoolHolder poolHolder) {
        super(codec, null, null, poolHolder);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // Zero timeout: returns a buffer index, or MediaCodec.INFO_TRY_AGAIN_LATER when none is
        // free.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        int index;
        // INFO_OUTPUT_BUFFERS_CHANGED is swallowed by polling again, so callers see only a buffer
        // index, a format change or try-again.
        do {
            index = this.codec.dequeueOutputBuffer(info, 0L);
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return index;
    }

    @Override
    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public void flush() {
        this.codec.flush();
    }

    @Override
    public void release() {
        this.codec.release();
    }
}
