/*
 * Holds the three collaborators of connectivity monitoring, all final and set once: the context
 * for the broadcast, the service channel and the change listener.
 */
package unnamed;

import android.content.Context;

/**
 * Connectivity monitoring below API 24, through the connectivity-change broadcast on context: the
 * channel to the connectivity service and the listener told of changes.
 */
public final class co3 {
    public final Context context;
    public final ChannelHolder channel;
    public final NetworkStateListener listener;

    public co3(Context context, ChannelHolder channel, NetworkStateListener listener) {
        this.context = context;
        this.channel = channel;
        this.listener = listener;
    }
}
