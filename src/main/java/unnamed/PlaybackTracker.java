/*
 * Keeps its owner and elapsedMs, the playback time counted in milliseconds.
 */
package unnamed;

/**
 * Counts the playback time since the statistics were last reset; past five minutes it asks the
 * owner's state to reset.
 */
public final class PlaybackTracker {
    /** What the tracker reports to: its playback state. */
    public static final class Owner {
        /**
         * Typed Object, but it starts as a new PlaybackState.
         */
        public Object state = new PlaybackState();
    }

    public final Owner owner;
    public long elapsedMs;

    public PlaybackTracker(Owner owner) {
        this.owner = owner;
    }
}
