/*
 * Scheduler backed by a one-thread scheduled pool built from the given ThreadFactory. Each task is
 * wrapped in a ScheduledRunnable, offered to an optional parent listener and submitted to the
 * pool. Once dispose has set disposed and shut the pool down, schedule returns EmptyQueue.INSTANCE
 * instead of a job.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorWrapper extends Scheduler {

    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ScheduledExecutorWrapper(ThreadFactory factory) {

        super();

        boolean trackExecutors = ExecutorRegistry.enabled;
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, factory);

        // When ExecutorRegistry is enabled, the pool is recorded in its executors map, keyed and
        // valued by itself.
        if (ExecutorRegistry.enabled && executor instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor)executor;
            ExecutorRegistry.executors.put(e, executor);
        }

        this.executor = executor;
    }

    @Override
    public final Disposable2 schedule(Runnable t, TimeUnit unit) {

        // disposed is volatile, so a dispose made on another thread is seen here.
        if (disposed) {
            EmptyQueue emptyQueue = EmptyQueue.INSTANCE;
            return emptyQueue;
        }

        return scheduleActual(t, unit, null);
    }

    @Override
    public final void execute(ScheduledTask t) {

        schedule(t, null);
    }
	
    @Override
    public final void dispose() {

        // shutdownNow interrupts running tasks and drops queued ones; the flag limits it to the
        // first dispose.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
	
    public final ScheduledRunnable scheduleActual(Runnable t, TimeUnit unit, TaskListener parent) {

        ScheduledRunnable job = new ScheduledRunnable(t, parent);

        // A parent that refuses the job gets it back without it being submitted.
        if (parent != null && !parent.accept(job)) {
            return job;
        }

        ExecutorService service = executor;

        try {
            Future future = service.submit((Callable) job);
            job.setFuture(future);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.onRejected(job);
            }
            NavItemMatcher.reportError(ex);
        }

        return job;
    }
}
