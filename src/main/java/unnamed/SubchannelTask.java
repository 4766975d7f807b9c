/*
 * A Runnable that carries one transport's in-use change onto the subchannel's executor, where run
 * passes it to updateTransportInUse.
 */
package unnamed;

/**
 * Run on a subchannel's executor (kind 0): records whether one of its transports is in use, which
 * the subchannel uses to decide when it is idle.
 */
public final class SubchannelTask implements Runnable {
    public final int kind;
    public final SubchannelManager manager;
    public final ClientTransport transport;
    public final boolean inUse;

    public SubchannelTask(int kind, SubchannelManager manager, ClientTransport transport, boolean inUse) {
        this.kind = kind;
        this.manager = manager;
        this.transport = transport;
        this.inUse = inUse;
    }

    @Override
    public final void run() {
        // transport and inUse were fixed when the task was built, so the change applied is the one
        // seen then, even if the transport has changed since.
        this.manager.updateTransportInUse(this.transport, this.inUse);
    }
}
