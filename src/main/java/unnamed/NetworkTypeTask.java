/*
 * Pairs a weakly held listener with a monitor that reports the network type.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Tells a listener, held weakly, the network type the monitor now reports. */
public final class NetworkTypeTask {
    /** Reports the current network type. */
    public interface Monitor {
        int getNetworkType();
    }

    public final WeakReference listenerRef;
    public final Monitor monitor;

    public NetworkTypeTask(NetworkTypeListener listener, Monitor monitor) {
        // A weak reference does not keep the listener alive, and once the listener is collected,
        // listenerRef.get() returns null.
        this.listenerRef = new WeakReference(listener);
        this.monitor = monitor;
    }
}
