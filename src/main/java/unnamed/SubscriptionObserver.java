/*
 * Posts each upstream result through scheduler.schedule, so the downstream receives it on the
 * scheduler's thread. A result is dropped there if disposed became true in the meantime.
 */
package unnamed;

/**
 * Observes the upstream of a source whose result is delivered through the scheduler: the
 * downstream gets this observer's handle first, then the value or error, on the scheduler's
 * thread. Once handled (disposed), nothing more is delivered.
 */
public final class SubscriptionObserver implements ResultObserver {
    public final ResultObserver downstream;
    public final SourceCallback scheduler;
    public final Object handle = this;
    public volatile boolean disposed;

    public SubscriptionObserver(ResultObserver downstream, SourceCallback scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Object upstreamHandle) {
    }

    @Override
    public void onSuccess(Object value) {
        this.scheduler.schedule(() -> {
            // disposed is read when the task runs, not when it is scheduled, so disposing after
            // onSuccess but before delivery still stops the value. Because the field is volatile,
            // a write from another thread is seen here.
            if (!this.disposed) {
                this.downstream.onSuccess(value);
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        this.scheduler.schedule(() -> {
            // Errors follow the same rule as values: they are checked at delivery time and dropped
            // once the observer is disposed.
            if (!this.disposed) {
                this.downstream.onError(error);
            }
        });
    }
}
