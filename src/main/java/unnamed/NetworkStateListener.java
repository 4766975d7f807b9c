/*
 * Reacts to connectivity changes in one of two modes. Without a lock, it hands each change to
 * every observer in the tracker's secondary set. With a lock, a reconnect restarts stalled
 * requests from the primary set while holding that lock.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class NetworkStateListener implements ConnectivityObserver {
    public final EventBusRunner lock;
    public final TaggedHolder requestTracker;

    public NetworkStateListener(EventBusRunner lock, TaggedHolder tracker) {
        super();
        this.lock = lock;
        this.requestTracker = tracker;
    }

    /**
     * The listener of the app-wide connectivity receiver: with no lock, a change is passed on to
     * every listener registered in the receiver's secondary set.
     */
    public NetworkStateListener(TaggedHolder receiver) {
        this(null, receiver);
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (this.lock == null) {
            // The loop iterates over a list copy of the set.
            for (Object listener : CollectionUtils.toList((Set) this.requestTracker.secondary)) {
                ((ConnectivityObserver) listener).onConnectivityChanged(isConnected);
            }
            return;
        }
        // In lock mode a disconnect does nothing.
        if (isConnected) {
            synchronized (this.lock) {

                TaggedHolder tracker = requestTracker;
                Iterator iterator = CollectionUtils.toList((Set) tracker.primary).iterator();

                while (iterator.hasNext()) {
                    Request next = (Request) iterator.next();

                    // Restart only requests that are neither finished nor active
                    boolean nextRequestStandBy = !next.isFinished() && !next.isActive();

                    if (nextRequestStandBy) {
                        next.clear();
                        // While the tracker is paused, a cleared request is queued in the
                        // secondary set instead of being run.
                        if (!tracker.paused) {
                            next.run();
                        } else {
                            ((HashSet) tracker.secondary).add(next);
                        }
                    }

                }
            }
            return;
        }
    }
}
