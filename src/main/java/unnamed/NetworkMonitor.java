/*
 * Callers pair register with unregister to start and stop watching.
 */
package unnamed;

/** Watches the network while registered: register starts watching (true when it could), unregister stops. */
public interface NetworkMonitor {
    boolean register();

    void unregister();
}
