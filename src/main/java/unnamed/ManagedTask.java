/*
 * Wraps a runnable with two flags that run checks before it calls the action.
 */
package unnamed;

/**
 * A scheduled task that can be cancelled until it starts: it runs its action at most once, and
 * not at all once cancelled.
 */
public final class ManagedTask implements Runnable {
    public final Runnable action;
    public boolean isCancelled;
    public boolean hasStarted;

    public ManagedTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (this.isCancelled || this.hasStarted) {
            return;
        }
        // The flag is set before the action runs, so a re-entrant run from inside the action
        // returns early.
        this.hasStarted = true;
        this.action.run();
    }
}
