/*
 * Describes a subtitle by a run of event times and the cues between them. A reader finds the next
 * change with getEventTimeIndex, then reads its time with getEventTime and what to show with
 * getCues.
 */
package unnamed;

import java.util.List;

/**
 * A subtitle as a list of events in time: the cues change at each event time, and getCues gives
 * the cues shown at a time. The subtitle emitter (ConcurrencyUtils.emitRange) reads it through
 * the short names below, which give the same answers.
 */
public interface SegmentList {
    /** The index of the first event at or after timeUs, or -1 when there is none. */
    int getEventTimeIndex(long timeUs);

    long getEventTime(int index);

    /** The cues shown at timeUs (empty when none). */
    List getCues(long timeUs);

    int getEventTimeCount();

    /**
     * Each short name only forwards, so an implementation overrides the long names alone.
     */
    default int nextEventIndex(long timeUs) {
        return getEventTimeIndex(timeUs);
    }

    default int eventCount() {
        return getEventTimeCount();
    }

    default long eventTime(int index) {
        return getEventTime(index);
    }

    default List<?> itemsAt(long timeUs) {
        return getCues(timeUs);
    }
}
