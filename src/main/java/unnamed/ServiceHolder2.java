/*
 * Wraps the channel for a posted task to reach; the reference never changes.
 */
package unnamed;

/** Holds a channel so that a posted task can take it out of idle mode. */
public final class ServiceHolder2 {
    public final Delegate channel;

    public ServiceHolder2(Delegate channel) {
        this.channel = channel;
    }
}
