/*
 * Records a task's single completion and its failure under the monitor of listeners.primary, then
 * notifies the queued listeners once that lock is released.
 */
package unnamed;

/**
 * The outcome of a task, set once: complete, and the exception it failed with, if any. The
 * listeners queued on it (listeners, a TaggedHolder of kind 10) are told when it completes.
 */
public final class TaskResult {
    public final TaggedHolder listeners = new TaggedHolder(10);
    public boolean complete;
    public Exception exception;

    /** Fails the task with e; a task already complete cannot complete again. */
    public void setException(Exception e) {
        synchronized (this.listeners.primary) {
            // A second call throws and leaves the first exception in place.
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = e;
        }
        this.listeners.drain(this);
    }
}
