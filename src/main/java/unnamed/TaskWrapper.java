/*
 * Runs one of several small deferred actions chosen by kind, casting payload and argument to the
 * types that action needs. A wrong type throws ClassCastException from run.
 */
package unnamed;

import android.app.Application;

/**
 * A task posted with its payload and one argument; kind picks what it does:
 * 1 gives the recreation callbacks (payload) the token of the activity being relaunched,
 * 2 unregisters the recreation callbacks (argument) from the application (payload),
 * 25 shuts the subchannel (payload) down with the status (argument),
 * 26 tells a subchannel that one of its transports (payload, its listener) was shut down with the
 * status (argument).
 */
public final class TaskWrapper implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object argument;

    public TaskWrapper(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    /** The same task; the flag only picks this overload. */
    public TaskWrapper(int kind, Object payload, Object argument, boolean unused) {
        this(kind, payload, argument);
    }

    @Override
    public void run() {
        // Kinds 1, 2 and 25 match exactly; every other value, 26 included, falls to the default
        // branch.
        switch (this.kind) {
            case 1:
                ((RecreationCallbacks) this.payload).token = this.argument;
                return;
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.argument);
                return;
            case 25:
                ((SubchannelManager) this.payload).shutdown((ErrorStatus) this.argument);
                return;
            default: {
                // Here payload is a TaggedHolder whose primary is the shut transport and whose
                // secondary is the SubchannelManager to notify; the status comes from argument.
                TaggedHolder listener = (TaggedHolder) this.payload;
                ((SubchannelManager) listener.secondary).transportShutdown((ClientTransport) listener.primary, (ErrorStatus) this.argument);
            }
        }
    }
}
