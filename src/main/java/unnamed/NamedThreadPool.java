/*
 * Scheduled executor wrapper built from a thread factory, with a public lastIdleTime that starts
 * at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadPool extends ScheduledExecutorWrapper {
    public long lastIdleTime = 0;

    public NamedThreadPool(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
