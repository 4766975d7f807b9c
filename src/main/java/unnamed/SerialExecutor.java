/*
 * Serial task runner with no thread of its own: the first caller drains the queue, and later
 * callers only enqueue.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time in the order they are given, on the thread that gives a task while no
 * other thread is running them. A task that throws is reported to the handler and the next task
 * still runs.
 */
public final class SerialExecutor implements Executor {
    public final Thread.UncaughtExceptionHandler handler;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Thread drainingThread;

    public SerialExecutor(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            this.queue.add(task);
            // Another thread is already draining, and its loop will reach this task.
            if (this.drainingThread != null) {
                return;
            }
            this.drainingThread = Thread.currentThread();
        }
        while (true) {
            Runnable next;
            synchronized (this) {
                next = this.queue.poll();
                // Clearing drainingThread under the same lock as the empty poll means a task added
                // just after starts a new drain instead of being left in the queue.
                if (next == null) {
                    this.drainingThread = null;
                    return;
                }
            }
            // A task that calls execute itself only enqueues, so the new task runs after the
            // current one, not nested inside it.
            try {
                next.run();
            } catch (Throwable e) {
                this.handler.uncaughtException(Thread.currentThread(), e);
            }
        }
    }
}
