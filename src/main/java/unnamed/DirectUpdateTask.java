/*
 * run casts the manager's checkedStates to a WakeLockHolder and applies the two flags to it. apply
 * is static and can also be called directly with a holder.
 */
package unnamed;

/**
 * Applies a wake lock update on the wake lock thread: the lock is held while the player is
 * enabled and must stay awake (force and required), and let go otherwise.
 */
public final class DirectUpdateTask implements Runnable {
    public final ChipCheckStateManager manager;
    public final boolean enabled;
    public final boolean stayAwake;

    public DirectUpdateTask(ChipCheckStateManager manager, boolean enabled, boolean stayAwake) {
        this.manager = manager;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
    }

    @Override
    public void run() {
        apply((WakeLockHolder) this.manager.checkedStates, this.enabled, this.stayAwake);
    }

    public static void apply(WakeLockHolder holder, boolean enabled, boolean stayAwake) {
        if (enabled && stayAwake) {
            synchronized (holder.lock) {
                // heldCount keeps the acquire at one, so repeated enable calls do not stack
                // acquires on the lock.
                if (holder.heldCount == 0) {
                    holder.wakeLock.acquire();
                    holder.heldCount = 1;
                }
            }
        } else {
            // Either flag being false releases everything, whatever the count.
            holder.releaseAll();
        }
    }
}
