/*
 * Subclasses supply runPending; this class holds only the scheduled flag, which nothing here sets
 * or clears.
 */
package unnamed;

/** Runs its pending work on a task it schedules once; scheduled is true while that task is queued. */
public abstract class ConnectionSupervisor {
    public boolean scheduled;

    public abstract void runPending();
}
