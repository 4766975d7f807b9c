/*
 * Wraps a Runnable as a Callable whose AtomicReference slot holds either the Future running it or
 * one of two sentinel FutureTasks marking it finished or interrupted. call records the running
 * thread and sets the finished marker when the runnable ends. setFuture installs the scheduler's
 * Future unless a marker is already present, and c cancels the task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask extends AtomicReference implements Callable, sq0 {
    public static final FutureTask FINISHED = new FutureTask(qf0.d, null);
    public static final FutureTask INTERRUPTED = new FutureTask(qf0.d, null);
    public Thread runner;
    public final Runnable task;

    public CancellableTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void c() {
        Future future = (Future) get();
        if (future != FINISHED) {
            FutureTask futureTask = INTERRUPTED;
            // Putting the interrupted marker in first means a Future attached later by setFuture
            // is cancelled on arrival; the running thread is interrupted only when cancel comes
            // from another thread.
            if (future != futureTask && compareAndSet(future, futureTask) && future != null) {
                future.cancel(this.runner != Thread.currentThread());
            }
        }
    }

    @Override
    public final Object call() {
        FutureTask futureTask = FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            return null;
        } finally {
            // lazySet sits in finally, so the finished marker is set even when the runnable
            // throws, and c and setFuture then leave the task alone.
            lazySet(futureTask);
            this.runner = null;
        }
    }

    public final void setFuture(Future future) {
        // Loops until the compare-and-set succeeds, because call or c may replace the slot between
        // the read and the write.
        while (true) {
            Future current = (Future) get();
            if (current == FINISHED) {
                return;
            }
            if (current == INTERRUPTED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            } else if (compareAndSet(current, future)) {
                return;
            }
        }
    }
}
