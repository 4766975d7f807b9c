/*
 * Subclasses supply the two status checks plus clear and run. Calling clear before run is what
 * lets a request start over.
 */
package unnamed;

/**
 * A load that a request tracker restarts when the connection comes back (NetworkStateListener):
 * one neither finished nor active is cleared and run again.
 */
public abstract class Request {
    public abstract boolean isFinished();

    public abstract boolean isActive();

    /** Drops what the request holds, so it can run again. */
    public abstract void clear();

    /** Starts the request. */
    public abstract void run();

    /*
     * As a back-press callback of an activity's dispatcher: the registrations that remove it
     * again (b), the action run when it is enabled or disabled (c), and a, told that a back
     * gesture in progress was cancelled; it does nothing unless overridden.
     */
    public final java.util.concurrent.CopyOnWriteArrayList b = new java.util.concurrent.CopyOnWriteArrayList();
    public Action c;

    public void a() {
    }
}
