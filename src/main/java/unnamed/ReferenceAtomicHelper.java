/*
 * Implements AtomicHelper's atomic operations on an Owner's listener, waiter and raw-state fields
 * and on a WaiterNode's thread and next fields. Each operation goes through an
 * AtomicReferenceFieldUpdater passed to the constructor. The compare-and-set methods report
 * success or failure, the getAndSet methods detach a whole list by swapping in an EMPTY sentinel,
 * and the setters use cheaper lazy stores.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link AtomicHelper} backed by {@link AtomicReferenceFieldUpdater}s.
 */
public final class ReferenceAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater rawStateUpdater;

    /**
     * Each updater must target the matching field, in this order: thread, next, waiters (stored as
     * stateUpdater), listeners, raw state. A mix-up would make the casts in the methods fail or
     * change the wrong field.
     */
    public ReferenceAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater listenersUpdater,
            AtomicReferenceFieldUpdater rawStateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.stateUpdater = stateUpdater;
        this.listenersUpdater = listenersUpdater;
        this.rawStateUpdater = rawStateUpdater;
    }

    // Each CAS is retried while the field still holds the expected value.
    @Override
    public final boolean casListeners(Owner instance, ListenerNode expect, ListenerNode update) {
        AtomicReferenceFieldUpdater updater;
        // Returns true once the swap succeeds. It returns false only after the field has been seen
        // holding something other than expect, for example when another thread has installed a new
        // head.
        do {
            updater = this.listenersUpdater;
            if (updater.compareAndSet(instance, expect, update)) {
                return true;
            }
        } while (updater.get(instance) == expect);
        return false;
    }

    @Override
    public final ListenerNode getAndSetListeners(Owner instance) {
        ListenerNode empty = ListenerNode.EMPTY;
        // Installs EMPTY and returns the previous head, so the caller takes the whole listener
        // list in one step, and a later CAS that expects the old head fails.
        return (ListenerNode) listenersUpdater.getAndSet(instance, empty);
    }

    @Override
    public final boolean casRawState(Owner instance, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        // Same contract as casListeners, applied to the raw-state field with any object as the
        // expected and new value.
        do {
            updater = this.rawStateUpdater;
            if (updater.compareAndSet(instance, expect, update)) {
                return true;
            }
        } while (updater.get(instance) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(Owner instance, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.stateUpdater;
            if (updater.compareAndSet(instance, expect, update)) {
                return true;
            }
        } while (updater.get(instance) == expect);
        return false;
    }

    @Override
    public final WaiterNode getAndSetWaiters(Owner instance) {
        WaiterNode empty = WaiterNode.EMPTY;
        // The same sentinel swap as getAndSetListeners, applied to the waiter list held in the
        // stateUpdater field.
        return (WaiterNode) stateUpdater.getAndSet(instance, empty);
    }

    @Override
    public final void setNext(WaiterNode instance, WaiterNode update) {
        // lazySet is an ordered store with no full barrier; other threads are guaranteed to see it
        // only after a later volatile write or CAS by this thread.
        nextUpdater.lazySet(instance, update);
    }

    @Override
    public final void setThread(WaiterNode instance, Thread newThread) {
        // Same lazy store as setNext, applied to the node's thread field.
        threadUpdater.lazySet(instance, newThread);
    }
}
