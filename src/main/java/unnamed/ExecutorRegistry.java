/*
 * Static state only. The purge switch is read once, when the class loads, and pools sit in a
 * concurrent map so that any thread may add or remove them.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The scheduler pools whose cancelled tasks a periodic purge drops from their queues (kind 6 of
 * StartupRunnable). Tracking is on unless the system property "rx2.purge-enabled" is "false".
 */
public final class ExecutorRegistry {
    /**
     * Any value other than exactly "false", an unset property included, leaves tracking on.
     */
    public static final boolean enabled = !"false".equals(System.getProperty("rx2.purge-enabled"));
    public static final Map<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<>();

    private ExecutorRegistry() {
    }
}
