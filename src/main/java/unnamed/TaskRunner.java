/*
 * Keeps pending work in two parallel lists, tasks and dueNanos, where entry i of one belongs to
 * entry i of the other. afterRun appends a rescheduled task with its due time, and awaitTaskToRun
 * removes the first one due in list order. Neither method blocks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Runs queued tasks on worker threads (RunnableTask2 kind 9 is a worker's loop). A task is due
 * from the time afterRun gives it; awaitTaskToRun hands out the first due one. Callers hold the
 * runner's lock around both.
 */
public final class TaskRunner {
    public final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    /** Workers that have started a run. */
    public int runCount;
    public final ArrayList<Task> tasks = new ArrayList<>();
    public final ArrayList<Long> dueNanos = new ArrayList<>();

    /** The first task whose time has come, taken off the queue, or null when none is due. */
    public final Task awaitTaskToRun() {
        long now = System.nanoTime();
        for (int i = 0; i < tasks.size(); i++) {
            // Comparing the difference with zero, rather than due with now, stays correct if
            // nanoTime wraps; a task rescheduled with delay 0 is handed out on the next call.
            if (dueNanos.get(i) - now <= 0L) {
                // Both lists lose index i together so they stay paired.
                dueNanos.remove(i);
                return tasks.remove(i);
            }
        }
        return null;
    }

    /**
     * After a run of task: a run that completed and asked for another one (delayNanos not -1) is
     * queued again, delayNanos from now.
     */
    public final void afterRun(Task task, long delayNanos, boolean completedNormally) {
        if (completedNormally && delayNanos != -1L) {
            tasks.add(task);
            dueNanos.add(System.nanoTime() + delayNanos);
        }
    }
}
