/*
 * Adds no behaviour of its own; the constructor only passes the scheduled executor on to
 * DelegatingExecutorService.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** A wrapping executor service over a scheduled executor service. */
public class WrappingExecutorService extends DelegatingExecutorService {
    public WrappingExecutorService(ScheduledExecutorService delegate) {
        super(delegate);
    }
}
