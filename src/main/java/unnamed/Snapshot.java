/*
 * Immutable triple of a timeline, the playing media source and a position in microseconds, built
 * once and read through its final fields.
 */
package unnamed;

/** The playback state at one moment: the timeline, the playing period and the position in it. */
public final class Snapshot {
    public final Timeline timeline;
    public final MediaSourceHolder mediaSource;
    public final long positionUs;

    public Snapshot(Timeline timeline, MediaSourceHolder mediaSource, long positionUs) {
        this.timeline = timeline;
        this.mediaSource = mediaSource;
        this.positionUs = positionUs;
    }
}
