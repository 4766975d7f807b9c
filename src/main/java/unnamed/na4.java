/*
 * Listeners of video frames about to be shown.
 */
package unnamed;

import android.media.MediaFormat;

/** Told of each video frame about to be shown: its presentation and release times and its format. */
public interface na4 {
    /**
     * Implementations must define d; notifyFrame has an empty default, so overriding it is
     * optional.
     */
    void d(long presentationTimeUs, long releaseTimeNs, va1 format, MediaFormat mediaFormat);

    /** A frame was rendered to the output surface; listeners that need no reaction ignore it. */
    default void notifyFrame() {
    }
}
