/*
 * softRemove never returns normally: every call throws IllegalStateException with the same fixed
 * message.
 */
package unnamed;

/** Reports that a pending list still held items when it was cleared. */
public final class PendingListKt {
    private PendingListKt() {
    }

    public static void softRemove() {
        throw new IllegalStateException("Pending items must be handled before the queue is cleared");
    }
}
