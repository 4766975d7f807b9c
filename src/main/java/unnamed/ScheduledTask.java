/*
 * Performs one monitor step chosen by kind, reading and writing the monitor's connected and
 * registered fields. Because the steps run on the monitor's serial executor, these fields are
 * changed by only one step at a time.
 */
package unnamed;

import android.content.IntentFilter;
import android.util.Log;

/**
 * The steps a ConnectivityMonitor runs on its serial executor, chosen by kind: 0 registers its
 * receiver for connectivity changes, 1 unregisters it, 2 (a change was broadcast) reads the
 * connectivity again and tells the listener when it changed.
 */
public final class ScheduledTask implements Runnable {
    public final ConnectivityMonitor monitor;
    public final int kind;

    public ScheduledTask(ConnectivityMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ConnectivityMonitor monitor = this.monitor;
        switch (kind) {
            case 0:
                // Connectivity is sampled before registering, so the first broadcast compares
                // against a fresh value.
                monitor.connected = monitor.isConnected();
                try {
                    monitor.context.registerReceiver(monitor.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                    monitor.registered = true;
                } catch (SecurityException e) {
                    // Without the network state permission nothing is monitored.
                    if (Log.isLoggable("ConnectivityMonitor", 5)) {
                        Log.w("ConnectivityMonitor", "Failed to register", e);
                    }
                    monitor.registered = false;
                }
                return;
            case 1:
                // unregisterReceiver throws for a receiver that is not registered. The flag guards
                // against a failed registration and against a repeated unregister.
                if (monitor.registered) {
                    monitor.registered = false;
                    monitor.context.unregisterReceiver(monitor.receiver);
                }
                return;
            default:
                boolean wasConnected = monitor.connected;
                monitor.connected = monitor.isConnected();
                // The listener fires only on a change, for example from true to false; repeated
                // broadcasts with the same state stay silent.
                if (wasConnected != monitor.connected) {
                    monitor.listener.onConnectivityChanged(monitor.connected);
                }
                return;
        }
    }
}
