/*
 * Threads call get to block until Completion fills value and calls complete; isDone checks without
 * blocking.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * The result slot of a task run elsewhere: null until the task completes, then its value
 * (Completion.NULL_RESULT for null) or a Completion.Failure. get() waits for it.
 */
public class CompletionWaiter {
    public volatile Object value;

    public final boolean isDone() {
        return this.value != null;
    }

    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // This is a loop rather than a single wait, so a wakeup that comes before value is set
            // simply waits again.
            while (this.value == null) {
                wait();
            }
        }
        // Read once after the wait so both checks below see the same value.
        Object result = this.value;
        if (result instanceof Completion.Failure) {
            throw new ExecutionException(((Completion.Failure) result).cause);
        }
        return result == Completion.NULL_RESULT ? null : result;
    }
}
