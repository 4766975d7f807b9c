/*
 * Holds the platform PlaybackSession plus the running state a metrics report is built from: a
 * pending error, frame counters, the last I/O error type, a pending video format, and count and
 * time maps by key.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackSession;

/**
 * Reports the playback to the platform's media metrics (API 31 and up): the events that
 * RunnableTask kinds 1 to 5 post go to playbackSession.
 */
public class MediaMetricsSession implements MetadataHolder {
    public final Context context;
    public final PlaybackSession playbackSession;

    public MediaMetricsSession(Context context, PlaybackSession playbackSession) {
        // Keeps the application context, so the session doesn't keep an activity alive.
        this.context = context.getApplicationContext();
        this.playbackSession = playbackSession;
    }

    /** The playback error waiting to be reported with the next state. */
    public androidx.media3.common.PlaybackException pendingError;

    /**
     * Time (times) and count (counts) totals by key, as a stats recorder keeps them; keyer names
     * the key of a prefix and a media source.
     */
    public final java.util.HashMap counts = new java.util.HashMap();
    public final java.util.HashMap times = new java.util.HashMap();
    /**
     * The default key joins both parts with a colon, e.g. prefix "load" and source "a" give
     * "load:a". It is a public field, so it can be replaced.
     */
    public Keyer keyer = (prefix, mediaSource) -> prefix + ":" + mediaSource;

    /** Names the key totals are kept under. */
    public interface Keyer {
        String keyFor(Object prefix, Object mediaSource);
    }
    /** Frames dropped and frames played so far. */
    public int droppedFrames;
    public int playedFrames;
    /** The kind of data whose load failed last (the I/O error's data type). */
    public int ioErrorType;
    /** The video format waiting to be reported, with its reason and label. */
    public TaggedItem payload;
}
