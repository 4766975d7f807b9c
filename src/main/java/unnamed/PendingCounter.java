/*
 * The constructor sets the starting count; fail and complete only pass an exception, or a null
 * result, straight on to result, and touch neither pending nor cancelled.
 */
package unnamed;

/**
 * Counts the tasks still pending before a combined task completes: it fails when the count goes
 * below zero and completes at zero, unless it was cancelled. The combined task is result.
 */
public final class PendingCounter {
    public final Object lock = new Object();
    public final bn4 result = new bn4();
    public boolean cancelled;
    public long pending;

    public PendingCounter(long pending) {
        this.pending = pending;
    }

    public final void fail(Exception e) {
        this.result.setException(e);
    }

    public final void complete() {
        this.result.setResult(null);
    }
}
