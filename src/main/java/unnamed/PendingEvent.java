/*
 * Pairs an int event type with its payload; both are final once built.
 */
package unnamed;

/** An event queued for the session's listeners, delivered when its task runs. */
public final class PendingEvent {
    public final int type;
    public final Object payload;

    public PendingEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
