/*
 * Keeps a fragment manager's host, parent and callback dispatcher together with a queue of waiting
 * actions, which executePending drains. Producers add Runnables under the list's lock. The drain
 * takes them out in insertion order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A fragment manager as its lifecycle callbacks see it: the fragment it belongs to (parent, null
 * for an activity's own manager), the host whose context the fragments get, the dispatcher that
 * tells the registered callbacks of each fragment's lifecycle (ArrayPoolHolder kind 6), and the
 * actions waiting to be run (TaskDispatcher kind 15 runs them).
 */
public class FragmentManagerHost {
    public final Host host;
    public final BaseFragment parent;
    /**
     * Built with this manager, so the dispatcher can reach it.
     */
    public final ArrayPoolHolder lifecycleDispatcher = new ArrayPoolHolder(this);
    /** The actions (transactions) waiting to be run, in order. */
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public FragmentManagerHost(Host host, BaseFragment parent) {
        this.host = host;
        this.parent = parent;
    }

    /**
     * Runs the waiting actions, including any they add, until none is left; false when there was
     * none. allowStateLoss tells whether they may run after the state was saved.
     */
    public boolean executePending(boolean allowStateLoss) {
        boolean didSomething = false;
        while (true) {
            Runnable[] actions;
            // The batch is copied and the list cleared under the lock, then run outside it, so an
            // action can queue more without blocking; the loop then takes those too. For example,
            // with two actions where one queues a third: pass one runs two, pass two runs the
            // third, and pass three finds none and returns true.
            synchronized (this.pendingActions) {
                if (this.pendingActions.isEmpty()) {
                    return didSomething;
                }
                actions = this.pendingActions.toArray(new Runnable[0]);
                this.pendingActions.clear();
            }
            for (Runnable action : actions) {
                action.run();
            }
            didSomething = true;
        }
    }

    /** What hosts the fragments: the context they are attached to. */
    public static class Host {
        public final Context context;

        public Host(Context context) {
            this.context = context;
        }
    }
}
