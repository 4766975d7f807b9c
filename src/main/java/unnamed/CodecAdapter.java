package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * A MediaCodec run in asynchronous mode: the codec's callbacks arrive on callbackThread and are
 * queued here, and the renderer takes input and output buffer indexes from the queues. Input
 * buffers go to the codec through enqueuer. poolHolder is the configuration's extra state, kept
 * for the renderer.
 */
public class CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final BufferEnqueuer enqueuer;
    public final Object poolHolder;

    private final Object lock = new Object();
    private final ArrayDeque<Integer> inputIndexes = new ArrayDeque<>();
    private final ArrayDeque<Integer> outputIndexes = new ArrayDeque<>();
    private final ArrayDeque<MediaCodec.BufferInfo> outputInfos = new ArrayDeque<>();
    private final ArrayDeque<MediaFormat> formats = new ArrayDeque<>();
    private MediaFormat currentFormat;
    private IllegalStateException error;
    private boolean released;

    public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer, Object poolHolder) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
        this.poolHolder = poolHolder;
    }

    /** Starts the callback thread, configures the codec (flags as MediaCodec.configure takes) and starts it. */
    public void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        if (!this.callbackThread.isAlive()) {
            this.callbackThread.start();
        }
        this.codec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
                synchronized (lock) {
                    inputIndexes.add(index);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
                synchronized (lock) {
                    outputIndexes.add(index);
                    outputInfos.add(info);
                }
            }

            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                synchronized (lock) {
                    error = e;
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                synchronized (lock) {
                    outputIndexes.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
                    outputInfos.add(new MediaCodec.BufferInfo());
                    formats.add(mediaFormat);
                }
            }
        }, new Handler(this.callbackThread.getLooper()));
        this.codec.configure(format, surface, crypto, flags);
        this.codec.start();
    }

    /** The next free input buffer's index, or MediaCodec.INFO_TRY_AGAIN_LATER (-1) when none is free. */
    public int dequeueInputBufferIndex() {
        synchronized (this.lock) {
            throwIfError();
            Integer index = this.inputIndexes.poll();
            return index == null ? MediaCodec.INFO_TRY_AGAIN_LATER : index;
        }
    }

    /**
     * The next output buffer's index with its info filled in, MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
     * when the format changed (see getOutputFormat), or INFO_TRY_AGAIN_LATER when nothing is ready.
     */
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        synchronized (this.lock) {
            throwIfError();
            Integer index = this.outputIndexes.poll();
            if (index == null) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            MediaCodec.BufferInfo next = this.outputInfos.poll();
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                this.currentFormat = this.formats.poll();
            } else if (next != null) {
                info.set(next.offset, next.size, next.presentationTimeUs, next.flags);
            }
            return index;
        }
    }

    public MediaFormat getOutputFormat() {
        synchronized (this.lock) {
            return this.currentFormat != null ? this.currentFormat : this.codec.getOutputFormat();
        }
    }

    public ByteBuffer getInputBuffer(int index) {
        return this.codec.getInputBuffer(index);
    }

    public ByteBuffer getOutputBuffer(int index) {
        return this.codec.getOutputBuffer(index);
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    public void releaseOutputBuffer(int index, boolean render) {
        this.codec.releaseOutputBuffer(index, render);
    }

    public void releaseOutputBuffer(int index, long renderTimeNs) {
        this.codec.releaseOutputBuffer(index, renderTimeNs);
    }

    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    /**
     * Drops all queued buffers and restarts the codec after a flush. The queues are cleared on the
     * callback thread once the codec is flushed, after any callback it had already posted, and
     * before the codec starts again.
     */
    public void flush() {
        this.codec.flush();
        ConditionVariable cleared = new ConditionVariable();
        new Handler(this.callbackThread.getLooper()).post(() -> {
            synchronized (this.lock) {
                this.inputIndexes.clear();
                this.outputIndexes.clear();
                this.outputInfos.clear();
                this.formats.clear();
                this.error = null;
            }
            cleared.open();
        });
        cleared.block();
        this.codec.start();
    }

    /** Releases the codec and stops the callback thread; later calls do nothing. */
    public void release() {
        if (this.released) {
            return;
        }
        this.released = true;
        try {
            this.codec.release();
        } finally {
            this.callbackThread.quit();
        }
    }

    private void throwIfError() {
        IllegalStateException pending = this.error;
        if (pending != null) {
            this.error = null;
            throw pending;
        }
    }
}
