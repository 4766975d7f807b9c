/*
 * Implementations receive a ConnectivityStateInfo for every transition of a subchannel.
 */
package unnamed;

/** Told each time a subchannel's connectivity state changes. */
public interface SubchannelStateListener {
    void handleSubchannelState(ConnectivityStateInfo stateInfo);
}
