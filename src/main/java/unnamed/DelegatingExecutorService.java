/*
 * Wraps an ExecutorService. execute and the shutdown and termination methods go straight to the
 * wrapped service. AbstractExecutorService builds submit, invokeAll and invokeAny on top of
 * execute, so every task runs on the delegate and follows the delegate's lifecycle.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** An executor service that runs its tasks on, and shuts down with, the service it wraps. */
public class DelegatingExecutorService extends AbstractExecutorService {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService delegate) {
        // Calling getClass() on delegate throws NullPointerException at construction when the
        // service is null, not on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
