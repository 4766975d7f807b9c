/*
 * Turns a delivered string into an engagement event for the tracked message and sends the
 * serialized bytes through the sink's adapter. The kind fixed at construction picks the event
 * type: 0 marks an impression and any other value a click. Both branches build the event the same
 * way and differ only in that type.
 */
package unnamed;

public final class ImpressionClickListener implements ValueConsumer {
    public final int kind;
    public final LogSink sink;
    public final TrackedMessage target;

    public ImpressionClickListener(LogSink logSink, TrackedMessage trackedMessage, int i) {
        this.kind = i;
        this.sink = logSink;
        this.target = trackedMessage;
    }

    @Override
    public final void deliver(Object obj) {
        switch (this.kind) {
            case 0:
                LogSink logSink = this.sink;
                TrackedMessage trackedMessage = this.target;
                MultiCallbackAdapter multiCallbackAdapter = logSink.adapter;
                // The delivered value must be a String, or the cast throws ClassCastException.
                EventBuilder builder = logSink.createEventBuilder(trackedMessage, (String) obj);
                // This runs before the direct write to the builder's instance, so the event type
                // is set on the builder's own message before build.
                builder.copyOnWrite();
                ((EngagementEvent) builder.instance).setEventType(EventType.IMPRESSION_EVENT_TYPE);
                multiCallbackAdapter.sendBytes(((EngagementEvent) builder.build()).toByteArray());
                return;
            default:
                LogSink logSink2 = this.sink;
                TrackedMessage trackedMessage2 = this.target;
                MultiCallbackAdapter multiCallbackAdapter2 = logSink2.adapter;
                EventBuilder builder2 = logSink2.createEventBuilder(trackedMessage2, (String) obj);
                builder2.copyOnWrite();
                ((EngagementEvent) builder2.instance).setEventType(EventType.CLICK_EVENT_TYPE);
                multiCallbackAdapter2.sendBytes(((EngagementEvent) builder2.build()).toByteArray());
                return;
        }
    }
}
