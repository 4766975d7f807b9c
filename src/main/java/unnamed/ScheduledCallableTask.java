package unnamed;

import java.util.concurrent.Callable;

/**
 * A scheduled Callable that has come due: it is called on the delegate executor (TaskRunnable2
 * kind 19), and its result or failure completes the callback's future. A scheduled Runnable
 * comes here wrapped by Executors.callable.
 */
public final class ScheduledCallableTask implements Runnable {
    public final DelegatingExecutor executor;
    public final Callable task;
    public final ActionCallback callback;

    public ScheduledCallableTask(DelegatingExecutor executor, Callable task, ActionCallback callback) {
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.executor.delegate.execute(new TaskRunnable2(19, this.task, this.callback));
    }
}
