/*
 * Only holds the two executors. Nothing here schedules or runs tasks, so pairing the scheduler
 * with the delegate is left to the code that uses these fields.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A scheduled executor made of two: the scheduler keeps the time, and when a task is due it is
 * handed to the delegate executor to run.
 */
public final class DelegatingExecutor {
    public final Executor delegate;
    public final ScheduledExecutorService scheduler;

    public DelegatingExecutor(Executor delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }
}
