/*
 * Each new thread is a daemon named "active-resources" that lowers its own priority before running
 * the task.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the background thread of the active-resources cache: a daemon at background priority.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public DaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // setThreadPriority acts on the calling thread, so it has to run inside the new
            // thread, not in newThread.
            Process.setThreadPriority(10);
            runnable.run();
        }, "active-resources");
        thread.setDaemon(true);
        return thread;
    }
}
