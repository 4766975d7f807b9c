/*
 * Callers get the value through get. A DeliveryCallback receives one of these.
 */
package unnamed;

/** A value that becomes available later; get() gives it once it is there. */
public interface Deliverable {
    Object get();
}
