/*
 * A deferred task gets the host's queue from getJobs and then calls drain on it.
 */
package unnamed;

/** Something holding queued jobs, which a deferred task drains. */
public interface JobHost {
    /** The queued jobs. */
    interface Jobs {
        void drain();
    }

    Jobs getJobs();
}
