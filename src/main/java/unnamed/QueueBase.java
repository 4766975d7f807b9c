/*
 * Subclasses decide how pending work is dropped; the base class holds no state.
 */
package unnamed;

/** A queue of pending work; clearPending drops what is still waiting. */
public abstract class QueueBase {
    public abstract void clearPending();
}
