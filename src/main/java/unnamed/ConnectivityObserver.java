/*
 * A single callback; isConnected carries the new state, and true means connected.
 */
package unnamed;

/** Hears when the device's network connectivity changes. */
public interface ConnectivityObserver {
    void onConnectivityChanged(boolean isConnected);
}
