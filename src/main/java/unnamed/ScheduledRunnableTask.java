package unnamed;

/**
 * A scheduled Runnable that has come due: it runs on the delegate executor, and a failure is
 * reported to the callback's future.
 */
public final class ScheduledRunnableTask implements Runnable {
    public final DelegatingExecutor executor;
    public final Runnable task;
    public final ActionCallback callback;
    public final int kind;

    public ScheduledRunnableTask(DelegatingExecutor executor, Runnable task, ActionCallback callback, int kind) {
        this.executor = executor;
        this.task = task;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.executor.delegate.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    callback.setException(e);
                }
            }
        });
    }
}
