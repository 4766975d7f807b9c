/*
 * Keeps three atomic counters, for calls started, succeeded and failed, each of which refresh
 * raises by one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The registry a transport that traces its calls reports to: registry counts the calls started,
 * and those closed with an OK status or with another (ArrayPoolHolder kinds 17 and 18).
 */
public class ModelRegistry {
    /**
     * Created along with the registry and never replaced, so every reporter shares the same
     * counters.
     */
    public final CallCounters registry = new CallCounters();

    /** How many calls started, succeeded and failed. */
    public static final class CallCounters {
        public final Count startCounter = new Count();
        public final Count successCounter = new Count();
        public final Count failureCounter = new Count();
    }

    /** A count that refresh raises by one. */
    public static final class Count implements Refreshable {
        /**
         * Starts at 0.
         */
        public final AtomicLong value = new AtomicLong();

        @Override
        public void refresh() {
            // incrementAndGet is atomic, so two threads refreshing at once raise the count by 2,
            // not 1.
            this.value.incrementAndGet();
        }
    }
}
