/*
 * Builds event times from the elapsed-realtime clock and passes each event, with its flag, to
 * every registered listener in turn.
 */
package unnamed;

import android.os.SystemClock;

/** Stamps player events with their time and period and sends them to analytics listeners. */
public class AnalyticsDispatcher {

    public static final class PeriodQueue {
        public Object reading;
    }

    public final PeriodQueue periodQueue = new PeriodQueue();

    public EventTime createEventTime(MediaPeriodRef period) {
        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes, so event
        // times stay ordered.
        return new EventTime(SystemClock.elapsedRealtime(), period);
    }

    // Listeners told of each event, with its flag.
    public final java.util.concurrent.CopyOnWriteArrayList<java.util.function.BiConsumer<EventTime, Integer>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void dispatch(EventTime eventTime, int eventFlag, EventAction action) {
        // The copy-on-write list lets listeners be added or removed during a dispatch without
        // breaking the loop; the loop sees the list as it was when the loop began.
        for (java.util.function.BiConsumer<EventTime, Integer> listener : listeners) {
            listener.accept(eventTime, eventFlag);
        }
    }
}
