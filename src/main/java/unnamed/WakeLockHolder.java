/*
 * Counts holds on one platform wake lock under a private lock object. The platform lock is
 * released only when the count reaches zero or when all holds are dropped at once.
 */
package unnamed;

import android.os.PowerManager;

/**
 * A reference-counted hold on a wake lock: heldCount holds are taken, each release drops one,
 * and the platform lock is released with the last hold. RunnableTask2 kind 16 force-releases every
 * hold when the timeout passes.
 */
public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int heldCount;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public final boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    public final void release() {
        synchronized (lock) {
            // With heldCount at 2, one release leaves 1 and the lock stays held; the next release
            // reaches 0 and releases it. A release at 0 does nothing, so the count never goes
            // negative.
            if (heldCount > 0 && --heldCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public final void releaseAll() {
        synchronized (lock) {
            heldCount = 0;
            // The isHeld check avoids releasing a platform lock that is not held, which the
            // platform refuses with an exception.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
