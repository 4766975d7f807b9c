/*
 * Holds a one-shot Runnable that process hands out at most once.
 */
package unnamed;

/** A job waiting to be processed once. */
public final class PendingJob {
    public Runnable work;

    public PendingJob(Runnable work) {
        this.work = work;
    }

    /** Runs the job's work if it has not run yet. */
    public static void process(PendingJob job) {
        Runnable work = job.work;
        // Cleared before running, so a call to process made while work runs, or after it, finds
        // null and does nothing.
        job.work = null;
        if (work != null) {
            work.run();
        }
    }
}
