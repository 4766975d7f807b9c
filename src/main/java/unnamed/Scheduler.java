/*
 * Abstract scheduler contract; subclasses supply the thread, the task handles and the shutdown.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on its own thread: schedule gives a handle that cancels the task, execute runs a
 * task, dispose stops the scheduler.
 */
public abstract class Scheduler {
    public abstract Disposable2 schedule(Runnable task, TimeUnit unit);

    public abstract void execute(ScheduledTask task);

    public abstract void dispose();
}
