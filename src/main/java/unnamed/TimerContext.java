/*
 * Immutable holder of the ScheduledExecutorService that a load balancer's delayed work is
 * submitted to.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The timer a load balancer schedules its work on: the executor that runs the scheduled tasks.
 */
public final class TimerContext {
    public final ScheduledExecutorService executor;

    public TimerContext(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
