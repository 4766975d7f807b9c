/*
 * Holds the adapter and the clock. createEventBuilder reads the clock once per call, so each
 * event's timestamp is the moment its builder was made. It wraps a new EngagementEvent carrying
 * the message's campaign id in an EventBuilder.
 */
package unnamed;

/**
 * Logs the engagements with in-app messages: each event is built for its message (campaign and
 * time, from clock, in milliseconds) and its bytes go out through adapter (sendBytes).
 */
public final class LogSink {
    public final MultiCallbackAdapter adapter;
    public final Clock clock;

    public LogSink(MultiCallbackAdapter adapter, Clock clock) {
        this.adapter = adapter;
        this.clock = clock;
    }

    /** A builder of the engagement event of message; the installation id is not part of the event. */
    public EventBuilder createEventBuilder(TrackedMessage message, String installationId) {
        EngagementEvent event = new EngagementEvent();
        event.campaignId = message.campaignId;
        event.clientTimestampMillis = this.clock.now();
        return new EventBuilder(event);
    }
}
