/*
 * Detects channel wrappers that are collected without a shutdown, using a weak reference
 * registered with a reference queue. The constructor registers the reference and drains the queue;
 * clearSafely marks a proper shutdown; cleanQueue logs each wrapper the collector reclaimed while
 * it was still unmarked.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

/**
 * Watches a channel wrapper: kept in refs until cleared, it notices when the wrapper was collected
 * without the channel being shut down, and logs that when the queue is next cleaned.
 */
public final class CleanupReference extends WeakReference<ForwardingCache> {
    /**
     * Keeps this reference object strongly reachable, because a reference that is itself collected
     * would never be enqueued.
     */
    public final ConcurrentHashMap refs;
    public final String channelName;
    public volatile boolean shutdown;

    public CleanupReference(ForwardingCache wrapper, HostComponent channel, ReferenceQueue queue, ConcurrentHashMap refs) {
        super(wrapper, queue);
        this.refs = refs;
        // The name is taken now, so the log line needs no reference to the channel after the
        // wrapper is gone.
        this.channelName = String.valueOf(channel);
        refs.put(this, this);
        // Each new wrapper drains the queue, so earlier orphans are reported the next time any
        // wrapper is created.
        cleanQueue(queue);
    }

    /** The channel was shut down properly: stop watching it. */
    public void clearSafely() {
        // shutdown is volatile and is set before clearing, so a thread that polls this reference
        // afterwards sees the flag and doesn't log it.
        this.shutdown = true;
        // Once cleared, the reference won't be enqueued any more.
        super.clear();
        this.refs.remove(this);
    }

    /** Drops every collected reference, logging those whose channel was never shut down. */
    public static int cleanQueue(ReferenceQueue queue) {
        // Returns how many polled references had no shutdown; references that had one are removed
        // without a log.
        int orphaned = 0;
        Reference ref;
        while ((ref = queue.poll()) != null) {
            CleanupReference reference = (CleanupReference) ref;
            // Removing the entry drops the last strong hold on the reference object.
            reference.refs.remove(reference);
            if (!reference.shutdown) {
                orphaned++;
                ForwardingCache.logger.log(Level.SEVERE, "*~*~*~ Previous channel " + reference.channelName + " was garbage collected without being shut down! ~*~*~*");
            }
        }
        return orphaned;
    }
}
