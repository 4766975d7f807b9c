/*
 * A plain holder whose kind decides which of the other two fields carry anything; listeners read
 * the fields directly.
 */
package unnamed;

/**
 * An analytics event sent to the player's analytics listeners, by kind, with what it reports:
 * 7 a renderer was disabled, with the event time and its decoder counters; 12 the audio renderer
 * was disabled (nothing else is reported).
 */
public final class EventAction {
    public final int kind;
    public final EventTime eventTime;
    public final Object counters;

    /**
     * For events such as kind 12 that report nothing else, eventTime and counters are left null.
     */
    public EventAction(int kind) {
        this(null, null, kind);
    }

    public EventAction(EventTime eventTime, Object counters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }
}
