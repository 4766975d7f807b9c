/*
 * deliver receives the Deliverable itself, and the value is read from it with get.
 */
package unnamed;

/** Told once, when the value it waited for is provided. */
public interface DeliveryCallback {
    void deliver(Deliverable deliverable);
}
