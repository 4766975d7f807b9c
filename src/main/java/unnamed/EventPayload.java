/*
 * An immutable triple; the payload array is stored as passed, not copied, and eventMillis is kept
 * in milliseconds.
 */
package unnamed;

/** An analytics event as its backend encoded it: the transport's name, the bytes and the time. */
public final class EventPayload {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;

    public EventPayload(String transportName, byte[] payload, long eventMillis) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
    }
}
