/*
 * Forms a chain of threads waiting on a future; each node records its thread so that completion
 * can wake it. EMPTY, which has no thread, is one shared marker node.
 */
package unnamed;

/**
 * One thread blocked in a future's get, in a linked list. EMPTY marks a list that has been
 * released; the fields are volatile for the atomic helper's field updaters.
 */
public final class WaiterNode {
    public static final WaiterNode EMPTY = new WaiterNode(false);

    public volatile Thread thread;
    public volatile WaiterNode next;

    /** A node for the calling thread. */
    public WaiterNode() {
        this.thread = Thread.currentThread();
    }

    private WaiterNode(boolean unused) {
    }

    /** Lets the thread go: it is no longer waited for on this node. */
    public void unpark() {
        // Clearing thread before unparking means a second unpark finds null and does nothing.
        Thread waiter = this.thread;
        if (waiter != null) {
            this.thread = null;
            java.util.concurrent.locks.LockSupport.unpark(waiter);
        }
    }
}
