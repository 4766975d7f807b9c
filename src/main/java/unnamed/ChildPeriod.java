/*
 * Tracks whether one child period of a merged period has finished preparing.
 */
package unnamed;

import androidx.media3.exoplayer.source.TrackGroupArray;

/** One of the periods a merged period is made of: its track groups once it is prepared. */
public final class ChildPeriod implements SequenceLoader {
    public TrackGroupArray trackGroups;

    /**
     * Must pass before trackGroups is read; it throws IllegalStateException while the period
     * hasn't yet been prepared.
     */
    public final void assertPrepared() {
        if (this.trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
