/*
 * Queue subtype that owns a shared static lock token and a pending list, which clearPending either
 * empties in place or trims from the front.
 */
package unnamed;

public class PendingQueue extends QueueBase {

    public static final LockToken sLock = new LockToken(1);
    public final PendingList pending = new PendingList(0);

    @Override
    public final void clearPending() {
        PendingList pending = this.pending;
        // When size() reports zero or less, every slot below count is nulled so its objects can be
        // collected, then count resets to 0 and dirty is cleared.
        if (pending.size() <= 0) {
            int count = pending.count;
            Object[] items = pending.items;
            
            for(int i = 0; i < count; i++) {
                items[i] = null;
            }
            pending.count = 0;
            pending.dirty = false;
        } else {
            pending.get(0);
            PendingListKt.softRemove();
        }
    }
}
