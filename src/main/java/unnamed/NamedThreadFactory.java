/*
 * Makes threads that all carry one fixed name, and makes them daemon threads only for kind 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with a fixed name; kind 1 makes them daemon threads.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int kind;

    public NamedThreadFactory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        // For any other kind, the daemon flag stays as the new Thread inherits it from the thread
        // calling newThread.
        if (this.kind == 1) {
            thread.setDaemon(true);
        }
        return thread;
    }
}
