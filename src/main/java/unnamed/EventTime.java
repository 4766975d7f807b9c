/*
 * An immutable pair of a realtime timestamp in milliseconds and the reference to the period it
 * belongs to.
 */
package unnamed;

/** When and for which period a player event happened. */
public class EventTime {

    public final long realtimeMs;
    public final MediaPeriodRef period;

    public EventTime(long realtimeMs, MediaPeriodRef period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
