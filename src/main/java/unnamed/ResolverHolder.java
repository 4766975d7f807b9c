package unnamed;

/**
 * A channel's handle on one of its subchannels: the channel (component) and the subchannel it
 * created. When the subchannel comes into use or out of use, the channel's in-use state hears of
 * it (DualCallback); a posted shutdown (TaskDispatcher kind 24) shuts the subchannel down.
 */
public final class ResolverHolder {
    public final Delegate component;
    public SubchannelManager subchannel;

    public ResolverHolder(Delegate component) {
        this.component = component;
    }
}
