/*
 * A Runnable that applies one wake-lock update with the given flags and then marks it done through
 * a shared AtomicBoolean.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A wake lock update that may be late: it is applied on the wake lock thread and then clears the
 * pending flag, which the 1000 ms timeout on the main thread reads to release the lock itself.
 */
public final class GuardedUpdateTask implements Runnable {
    public final ChipCheckStateManager manager;
    public final AtomicBoolean pending;
    public final boolean enabled;
    public final boolean stayAwake;

    public GuardedUpdateTask(ChipCheckStateManager manager, AtomicBoolean pending, boolean enabled, boolean stayAwake) {
        this.manager = manager;
        this.pending = pending;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
    }

    @Override
    public void run() {
        DirectUpdateTask.apply((WakeLockHolder) this.manager.checkedStates, this.enabled, this.stayAwake);
        // Cleared only after apply returns, so a reader that still sees true knows the update has
        // not finished; if apply throws, the flag stays true.
        this.pending.set(false);
    }
}
