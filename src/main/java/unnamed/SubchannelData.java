/*
 * Keeps a subchannel's latest connectivity state and a flag for whether it has tried to connect,
 * both updated on every state change.
 */
package unnamed;

/**
 * A balancer's record of one subchannel: the subchannel, its last connectivity state, and
 * whether it has tried to connect (a state other than IDLE was seen).
 */
public final class SubchannelData {
    public final NavItemMatcher subchannel;
    public ConnectivityState state;
    public boolean connectionAttempted;

    /**
     * The flag starts false whatever state is passed in here.
     */
    public SubchannelData(NavItemMatcher subchannel, ConnectivityState state) {
        this.subchannel = subchannel;
        this.state = state;
    }

    public void updateState(ConnectivityState newState) {
        this.state = newState;
        // READY and TRANSIENT_FAILURE set the flag and IDLE clears it; any other state leaves the
        // flag as it was.
        if (newState == ConnectivityState.READY || newState == ConnectivityState.TRANSIENT_FAILURE) {
            this.connectionAttempted = true;
        } else if (newState == ConnectivityState.IDLE) {
            this.connectionAttempted = false;
        }
    }
}
