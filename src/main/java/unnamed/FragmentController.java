/*
 * Holds the state needed to hand activity results back: a queue of launches and a store to look
 * fragments up. It performs no work itself.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Delivers activity results to fragments: the launches waiting for a result, latest last, and the
 * store that finds a fragment by its who id.
 */
public final class FragmentController {
    /** Finds the fragments the controller hosts. */
    public interface FragmentStore {
        HostedFragment findByWho(String who);
    }

    public final ArrayDeque<LaunchRecord> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore;

    public FragmentController(FragmentStore fragmentStore) {
        this.fragmentStore = fragmentStore;
    }
}
