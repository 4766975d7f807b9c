/*
 * Holds the channel holder and the listener that a network-callback monitor works with, both fixed
 * at construction.
 */
package unnamed;

/**
 * Connectivity monitoring through the platform's network callback (API 24 and up): the channel to
 * the connectivity service and the listener told of changes.
 */
public final class NetworkCallbackMonitor {
    public final ChannelHolder channel;
    public final NetworkStateListener listener;

    public NetworkCallbackMonitor(ChannelHolder channel, NetworkStateListener listener) {
        this.channel = channel;
        this.listener = listener;
    }
}
