/*
 * run unpacks the listener pair, taking secondary as the SubchannelManager and primary as the
 * terminated ClientTransport, and passes the transport to transportTerminated. Both casts must
 * hold, or run throws ClassCastException.
 */
package unnamed;

/**
 * Run on a subchannel's executor once one of its transports has terminated (kind 1): the
 * subchannel forgets the transport.
 */
public final class TransportTask implements Runnable {
    public final TaggedHolder listener;
    public final int kind;

    public TransportTask(TaggedHolder listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SubchannelManager manager = (SubchannelManager) this.listener.secondary;
        manager.transportTerminated((ClientTransport) this.listener.primary);
    }
}
