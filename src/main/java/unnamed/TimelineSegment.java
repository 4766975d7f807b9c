/*
 * Immutable start and duration pair. For example, startTime 5000 and duration 2000 at timescale
 * 1000 span 5 to 7 seconds.
 */
package unnamed;

/** A segment of a DASH segment timeline: its start time and duration, in timescale ticks. */
public final class TimelineSegment {
    public final long startTime;
    public final long duration;

    public TimelineSegment(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }
}
