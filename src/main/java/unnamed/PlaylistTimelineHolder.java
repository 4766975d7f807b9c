/*
 * uid is fixed, while timeline is public and mutable, so holders replace it in place.
 */
package unnamed;

/** A playlist item's place for its current timeline, replaced when the playlist's timeline changes. */
public final class PlaylistTimelineHolder {
    public final Object uid;
    public Timeline timeline;

    public PlaylistTimelineHolder(Object uid, Timeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
