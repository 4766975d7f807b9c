/*
 * update does not take lock itself, so the increment is only atomic when the caller holds lock.
 */
package unnamed;

/** A state guarded by its own lock; update() marks it touched before a task runs against it. */
public final class LockedState {
    public final Object lock = new Object();
    public long updateCount;

    public final void update() {
        updateCount++;
    }
}
