/*
 * Plain mutable fields that the output and its track callbacks share, with no synchronization of
 * their own; pendingReleaseCount is static and atomic, so it is one count for all outputs and can
 * be changed from any thread.
 */
package unnamed;

import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * State of an audio output that the track callbacks read.
 */
public final class AudioOutput {
    /** Audio tracks whose release has not finished yet. */
    public static final AtomicInteger pendingReleaseCount = new AtomicInteger();

    public SinkCallback activeCallback;
    public SinkListener listener;
    public OutputConfiguration configuration;
    public TrackHolder trackHolder;
    public long lastFeedElapsedRealtimeMs;
    public boolean playing;
    public boolean awaitingEndOfStream;
    public boolean endOfStreamHandled;

    /** The platform track being written. */
    public static final class TrackHolder {
        public AudioTrack audioTrack;
    }
}
