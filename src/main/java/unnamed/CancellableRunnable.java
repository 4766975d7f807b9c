/*
 * Runs a task once and then disposes its scheduler. It records the running thread so that dispose
 * can tell a call made from inside the task apart from an outside call.
 */
package unnamed;

public final class CancellableRunnable implements Disposable2, Runnable {
    public final Scheduler scheduler;
    public Thread runningThread;
    public final Runnable task;

    public CancellableRunnable(Runnable runnable, Scheduler scheduler) {
        this.task = runnable;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        // When called from inside run, a ScheduledExecutorWrapper is shut down only once, and
        // shutdown lets the running task finish. Other schedulers, and calls from other threads,
        // go to scheduler.dispose.
        if (this.runningThread == Thread.currentThread()) {
            Scheduler scheduler = this.scheduler;
            if (scheduler instanceof ScheduledExecutorWrapper) {
                ScheduledExecutorWrapper scheduledExecutorWrapper = (ScheduledExecutorWrapper) scheduler;
                if (!scheduledExecutorWrapper.disposed) {
                    scheduledExecutorWrapper.disposed = true;
                    scheduledExecutorWrapper.executor.shutdown();
                    return;
                }
                return;
            }
        }
        this.scheduler.dispose();
    }

    @Override
    public final void run() {
        this.runningThread = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            // The finally block disposes even when the task throws, and runningThread is cleared
            // only after dispose has checked it.
            dispose();
            this.runningThread = null;
        }
    }
}
