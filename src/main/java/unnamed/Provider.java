/*
 * Holds a replaceable state and callback.
 */
package unnamed;

/**
 * A value provided later, at most once (a deferred component). state is PENDING until the value
 * is provided; callback is told of it then (it does nothing until one is set).
 */
public final class Provider {
    /** What the provider gives before anything was provided: nothing. */
    public static final Deliverable PENDING = () -> null;

    /**
     * volatile, so a state written on one thread is seen by reads on others.
     */
    public volatile Deliverable state = PENDING;
    /**
     * Starts as a callback that ignores what it is given.
     */
    public DeliveryCallback callback = deliverable -> {
    };
}
