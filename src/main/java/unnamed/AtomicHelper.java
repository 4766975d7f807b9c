/*
 * Fixes only the contracts. Each cas method sets its field to update only if it still holds
 * expect, compared by reference, and returns whether it did. The getAndSet methods take a whole
 * list in one step. setNext and setThread are plain writes on a waiter node.
 */
package unnamed;

/**
 * The atomic operations a future (Owner) needs on its state, its listener list and its waiter
 * list, and on the links of a waiter node. Subclasses choose how the fields are updated.
 */
public abstract class AtomicHelper {
    public abstract boolean casListeners(Owner instance, ListenerNode expect, ListenerNode update);

    /** Swaps the listener list for ListenerNode.EMPTY and gives the old list. */
    public abstract ListenerNode getAndSetListeners(Owner instance);

    public abstract boolean casRawState(Owner instance, Object expect, Object update);

    public abstract boolean casWaiters(Owner instance, WaiterNode expect, WaiterNode update);

    /** Swaps the waiter list for WaiterNode.EMPTY and gives the old list. */
    public abstract WaiterNode getAndSetWaiters(Owner instance);

    public abstract void setNext(WaiterNode instance, WaiterNode update);

    public abstract void setThread(WaiterNode instance, Thread newThread);
}
