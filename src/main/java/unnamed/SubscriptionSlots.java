/*
 * A static helper that lets an observer's subscription slot be filled only once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Helpers for the slot that holds an observer's subscription. */
public final class SubscriptionSlots {
    private SubscriptionSlots() {
    }

    /**
     * Puts the handle into an empty slot and returns true. A slot that already holds one keeps it:
     * the new handle is disposed and false is returned.
     */
    public static boolean setOnce(AtomicReference<Disposable> slot, Disposable handle) {
        // compareAndSet makes the empty check and the store one atomic step, so only one of two
        // racing callers wins. The loser disposes its own handle, never the one already stored.
        if (slot.compareAndSet(null, handle)) {
            return true;
        }
        handle.dispose();
        return false;
    }
}
