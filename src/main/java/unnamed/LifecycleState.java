/*
 * A plain mutable holder of counters and flags, paired with a LifecycleRegistry. paused and
 * stopped start true because no activity has resumed or started yet.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The app-wide lifecycle's counters: how many activities are started and resumed, whether pause
 * and stop have been sent, and the registry they are sent through. A delayed check sends pause
 * once nothing is resumed, then stop once nothing is started.
 */
public final class LifecycleState {
    public final LifecycleRegistry registry;
    public int startCount;
    public int pauseCount;
    public boolean paused = true;
    public boolean stopped = true;

    public LifecycleState(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
