/*
 * An immutable pair: both references are final and typed Object, so any lock and any task fit.
 */
package unnamed;

/** A task and the lock it runs under. */
public final class SyncHolder {
    public final Object lock;
    public final Object task;

    public SyncHolder(Object lock, Object task) {
        this.lock = lock;
        this.task = task;
    }
}
