/*
 * Only kind 22 does anything; any other kind returns at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posted work, by kind. 22 (ChipCheckStateManager, the pending flag of a wake lock update): the
 * 1000 ms timeout on the main thread; when the update has still not run on the wake lock thread,
 * the lock is let go here so the device is not kept awake.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (this.kind == 22) {
            ChipCheckStateManager manager = (ChipCheckStateManager) this.target;
            AtomicBoolean pending = (AtomicBoolean) this.argument;
            // The flag is read but never changed. If it is still set, every lock the holder keeps
            // is released; if it is cleared, nothing happens. checkedStates must be a
            // WakeLockHolder for the cast to succeed.
            if (pending.get()) {
                ((WakeLockHolder) manager.checkedStates).releaseAll();
            }
        }
    }
}
