/*
 * A single flag; whoever reads needsReset decides what resetting means.
 */
package unnamed;

/** Playback statistics of a session; needsReset asks for them to start over. */
public final class PlaybackState {
    public boolean needsReset;
}
