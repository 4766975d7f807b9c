/*
 * A task's result reaches a CompletionWaiter in two steps: lock compares and sets the waiter's
 * volatile value field, then complete wakes the threads blocked in get. The slot must be set
 * before complete is called, because get goes back to waiting while it is still null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Completes a CompletionWaiter once: lock sets its slot only while it is still null, and
 * complete() wakes the threads waiting on it.
 */
public final class Completion {

    /** Stored for a null result, so that a null slot always means not yet completed. */
    public static final Object NULL_RESULT = new Object();

    public static final AtomicReferenceFieldUpdater<CompletionWaiter, Object> lock =
            AtomicReferenceFieldUpdater.newUpdater(CompletionWaiter.class, Object.class, "value");

    /** The slot value of a task that failed. */
    public static final class Failure {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private Completion() {
    }

    public static void complete(CompletionWaiter waiter) {
        // notifyAll needs the waiter's own monitor, the same one get waits on.
        synchronized (waiter) {
            waiter.notifyAll();
        }
    }
}
