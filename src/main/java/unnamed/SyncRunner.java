/*
 * Holds its checker and state in final fields, so a runner always checks and updates the same
 * state.
 */
package unnamed;

/**
 * Runs tasks against a shared state: each run is first verified by the checker, then the state is
 * updated and the task run under the state's lock.
 */
public final class SyncRunner {

    /** Throws when a run is not allowed now (for one, from the wrong thread). */
    public interface Checker {
        /**
         * Returning normally means the run may go ahead.
         */
        void verify();
    }

    public final Checker checker;
    public final LockedState state;

    public SyncRunner(Checker checker, LockedState state) {
        this.checker = checker;
        this.state = state;
    }
}
