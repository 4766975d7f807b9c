/*
 * Wraps one payload object, fixed at construction, to be encoded as an event.
 */
package unnamed;

/** A messaging client event to log: its payload is what gets encoded. */
public final class MessageEvent {
    public final Object payload;

    public MessageEvent(Object payload) {
        this.payload = payload;
    }
}
