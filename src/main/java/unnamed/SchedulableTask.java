/*
 * Single-method interface whose implementations schedule themselves and return the scheduled
 * future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

/** A task that schedules itself, completing callback's future when it has run. */
public interface SchedulableTask {
    ScheduledFuture scheduleTask(ActionCallback callback);
}
