/*
 * Runs one of two deferred actions, chosen by which constructor built it: updating a player's
 * enabled state through a renderer dispatcher, or opening a connection for a subscriber reached
 * through a connection policy. run() casts target to the type that matches kind.
 */
package unnamed;

import java.io.IOException;

public final class ActionRunnable implements Runnable {
    // Selects which target type run() works on: 0 for a dispatcher, 1 for a connection policy.
    public final int kind;
    /**
     * Value that run() applies: the new enabled state for kind 0, and whether to connect for kind
     * 1.
     */
    public final boolean flag;
    public final Object target;

    public ActionRunnable(RendererEventDispatcher target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }

    public ActionRunnable(ConnectionPolicy target, IOException error, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        switch (i) {
            case 0:
                RendererOutput output = ((RendererEventDispatcher) obj).output;
                String tag = PurchaseKeys.tag;

                PlayerState playerState = output.state;
                // State changes and listeners are notified only on a real change, so repeating the
                // same value sends no duplicate event.
                if (playerState.enabled != z) {
                    playerState.enabled = z;
                    playerState.listeners.enqueueAndFlush(23, new ListenerEvent(1, z));
                    break;
                }
                break;
            // Any kind other than 0 takes this branch, which expects target to be a
            // ConnectionPolicy whose delegate chain ends in a ConnectionState.
            default:
                ActionCallback subscriber = (ActionCallback) ((SubscriberState) ((ConnectionPolicy) obj).delegate).subscriber;
                subscriber.getClass();
                ConnectionState state = (ConnectionState) subscriber.state;

                ViewUtils.checkNotNull(state.callback);

                // Connects only when asked to and no connection exists yet, so a second call while
                // connected does nothing.
                if (z && state.connection == null) {
                    state.connect();
                }
                break;
        }
    }
}
