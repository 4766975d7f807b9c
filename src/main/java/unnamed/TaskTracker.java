/*
 * A monitor-guarded counter: finish lowers pending but never below zero, and calls notifyAll
 * whenever it ends at zero, even if it was already zero.
 */
package unnamed;

/** Counts tasks still running; finish marks one done and wakes waiters when none is left. */
public class TaskTracker {

    public int pending;

    public synchronized void finish() {
        if (pending > 0) {
            pending--;
        }
        if (pending == 0) {
            notifyAll();
        }
    }
}
