/*
 * Collects callbacks for one ping and runs them when the ping finishes, with either the clock time
 * or a PingStatus. Callbacks added before completion wait in an insertion-ordered map together
 * with their executor. notifyWithClock or notifyWithResult, whichever comes first, sets notified
 * under the lock, takes the map and nulls it, then runs the tasks outside the lock. Later
 * completion calls return at once, and callbacks added after completion run immediately with the
 * stored outcome.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Runs ping callbacks once the ping has completed or failed. */
public final class PingNotifier {
    public static final Logger LOGGER = Logger.getLogger(PingNotifier.class.getName());

    public final long timeout;
    public final Clock clock;

    public PingStatus result;
    public long pingTime;
    public boolean notified;

    /**
     * Keys are callbacks and values their executors, so adding the same callback twice before
     * completion keeps a single entry. The map becomes null once the ping is notified.
     */
    public LinkedHashMap callbacks = new LinkedHashMap<>();

    public PingNotifier(long timeout, Clock clock) {
        this.timeout = timeout;
        this.clock = clock;
    }

    public final void addCallback(PingCallback callback) {
        PingCallbackTask pingCallback;
        // The same executor, DirectExecutor.INSTANCE, is stored and used for every callback.
        Executor executor = DirectExecutor.INSTANCE;
        synchronized (this) {
            if (!notified) {
                callbacks.put(callback, executor);
                return;
            }
            // Already finished: run the callback right away with the outcome

            if (result != null) pingCallback = new PingCallbackTask(callback, result);
            else pingCallback = new PingCallbackTask(callback, pingTime);
        }
        // Runs outside the lock; anything the executor throws is logged and not propagated.
        try {
            executor.execute(pingCallback);
        } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", e);
        }
    }

    public final void notifyWithClock() {
        LinkedHashMap iterCallbacks;
        long now;
        synchronized (this) {
            if (notified) return;

            notified = true;
            // pingTime is recorded under the lock, so a callback added later receives the same
            // time as the waiting ones.
            now = pingTime = clock.now();
            iterCallbacks = this.callbacks;
            // Nulling the map after setting notified is safe because any later addCallback now
            // takes the immediate path and never touches it.
            this.callbacks = null;
        }

        for (Map.Entry entry : (Set<Map.Entry>) iterCallbacks.entrySet()) {
            Executor callback = (Executor) entry.getValue();
            PingCallback pingCallback = (PingCallback) entry.getKey();
            try {
                callback.execute(new PingCallbackTask(pingCallback, now));
            } catch (Throwable e) {
                LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", e);
            }
        }
    }

    public final void notifyWithResult(PingStatus result) {
        LinkedHashMap iterCallbacks;

        synchronized (this) {
            if (notified) return;

            notified = true;
            // result is stored under the lock, so callbacks added later receive the same status.
            this.result = result;
            iterCallbacks = this.callbacks;
            this.callbacks = null;
        }

        for (Map.Entry entry : (Set<Map.Entry>) iterCallbacks.entrySet()) {
            PingCallback pingCallback = (PingCallback) entry.getKey();
            Executor callback = (Executor) entry.getValue();
            try {
                callback.execute(new PingCallbackTask(pingCallback, result));
            } catch (Throwable e) {
                LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", e);
            }
        }
    }

}
