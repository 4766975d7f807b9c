/*
 * An immutable experiment description read from a campaign. The constructor fixes all six fields
 * and the getters only return them, with the start and time to live as long milliseconds rather
 * than a Date.
 */
package unnamed;

/** One experiment as the campaign payload carries it: its id, the chosen variant and its timing. */
public final class ExperimentRecord {
    private final String name;
    private final String value;
    private final String triggerEvent;
    private final long timestamp;
    private final long timeToLive;
    private final String payload;

    /**
     * No argument is checked; null strings are kept, and toString prints them as "null".
     */
    public ExperimentRecord(String name, String value, String triggerEvent, long timestamp, long timeToLive, String payload) {
        this.name = name;
        this.value = value;
        this.triggerEvent = triggerEvent;
        this.timestamp = timestamp;
        this.timeToLive = timeToLive;
        this.payload = payload;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    /** When the experiment started, in milliseconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    /** How long the experiment stays active, in milliseconds. */
    public long getTimeToLive() {
        return timeToLive;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        // Every field is listed, payload included, so logging a record writes out its whole
        // payload.
        return "ExperimentRecord{name=" + name + ", value=" + value + ", triggerEvent=" + triggerEvent
                + ", timestamp=" + timestamp + ", timeToLive=" + timeToLive + ", payload=" + payload + "}";
    }
}
