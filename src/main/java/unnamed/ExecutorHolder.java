/*
 * Keeps an executor and the last network type passed to updateNetworkType; that write is made
 * under the instance's lock.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Holds the current network type, updated from connectivity broadcasts on its executor. */
public class ExecutorHolder {

    public Executor executor;
    // 0 until the first update.
    public int networkType;

    public void updateNetworkType(int networkType) {
        synchronized (this) {
            this.networkType = networkType;
        }
    }
}
