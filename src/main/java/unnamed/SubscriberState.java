/*
 * Holds a subscription's subscriber, fixed at construction and typed as Object.
 */
package unnamed;

/** The state of one subscription: the subscriber that gets its items. */
public final class SubscriberState {
    public final Object subscriber;

    public SubscriberState(Object subscriber) {
        this.subscriber = subscriber;
    }
}
