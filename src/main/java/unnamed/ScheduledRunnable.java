/*
 * Wrapper that lets a submitted runnable be cancelled before or while it runs. dispose marks it
 * and cancels the future, setFuture catches a dispose that came before the future existed, and run
 * skips disposed work. runner records the executing thread, so a task that disposes itself does
 * not interrupt its own thread.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A task submitted to a scheduler's executor: it runs its runnable once, and can be disposed,
 * which cancels its future (interrupting it if it runs on another thread). The parent, if any, is
 * the group of tasks the scheduler tracks it in.
 */
public final class ScheduledRunnable implements Runnable, Callable<Object>, Disposable2 {
    public final Runnable actual;
    public final TaskListener parent;
    public volatile Future future;
    public volatile boolean disposed;
    public volatile Thread runner;

    public ScheduledRunnable(Runnable actual, TaskListener parent) {
        this.actual = actual;
        this.parent = parent;
    }

    @Override
    public Object call() {
        // Returns null so the task can also be submitted as a Callable.
        run();
        return null;
    }

    @Override
    public void run() {
        if (this.disposed) {
            return;
        }
        this.runner = Thread.currentThread();
        try {
            this.actual.run();
        } catch (Throwable e) {
            // Failures are reported, not rethrown, so the executor thread and the future see a
            // normal completion.
            NavItemMatcher.reportError(e);
        } finally {
            this.runner = null;
        }
    }

    /** Keeps the future of the submitted task; a task disposed meanwhile cancels it at once. */
    public void setFuture(Future future) {
        this.future = future;
        if (this.disposed) {
            future.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        Future future = this.future;
        if (future != null) {
            future.cancel(this.runner != Thread.currentThread());
        }
    }
}
