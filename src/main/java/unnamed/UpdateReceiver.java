/*
 * Declares the single callback that an update payload is delivered through.
 */
package unnamed;

/** Receives updates. */
public interface UpdateReceiver {
    void onUpdate(UpdatePayload payload);
}
