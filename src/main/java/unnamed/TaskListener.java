package unnamed;

/**
 * kind picks the behaviour: 0 handles cancel, 1 handles start and finish, and 2 handles finish
 * only. All other events are ignored.
 */
public final class TaskListener extends TaskListenerAdapter {
    public final int kind;
    public TaskGroup target;

    public TaskListener(TaskGroup t, int i) {
        this.kind = i;
        this.target = t;
    }

    public TaskListener() {
        this.kind = 1;
    }

    /** As the group of a scheduler's tasks: the tasks taken in, and whether the group is gone. */
    public final java.util.HashSet<ScheduledRunnable> scheduledTasks = new java.util.HashSet<>();
    public boolean groupDisposed;

    /** Takes the task into the group; a disposed group takes nothing and the task is not run. */
    public synchronized boolean accept(ScheduledRunnable task) {
        if (this.groupDisposed) {
            return false;
        }
        this.scheduledTasks.add(task);
        return true;
    }

    /** The executor refused the task, so the group lets it go. */
    public synchronized void onRejected(ScheduledRunnable task) {
        this.scheduledTasks.remove(task);
    }

    /**
     * As a listener queued on a task (TaggedHolder kind 10): told once the task completed. None of
     * the kinds here waits for a task, so nothing is done.
     */
    public void onComplete(TaskResult result) {
    }

    @Override
    public void onCancel(TaskGroup t) {
        switch (this.kind) {
            case 0:
                ViewStateHolder holder = (ViewStateHolder) this.target;
                holder.tasks.remove(t);
                if (!holder.hasRunningTasks()) {
                    // CANCEL is signalled before stopped is set and END after it, and only once no
                    // task is left running.
                    holder.setState(holder, Guard.CANCEL, false);
                    holder.stopped = true;
                    holder.setState(holder, Guard.END, false);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFinish(TaskGroup t) {
        switch (this.kind) {
            case 1:
                ViewStateHolder holder = (ViewStateHolder) this.target;
                // activeCount pairs starts with finishes. onLastStop runs only when the count
                // drops to exactly 0.
                int remaining = holder.activeCount - 1;
                holder.activeCount = remaining;
                if (remaining == 0) {
                    holder.attached = false;
                    holder.onLastStop();
                }
                // The listener removes itself after handling finish, so it fires once per group.
                t.removeTask(this);
                return;
            case 2:
                this.target.finish();
                t.removeTask(this);
                return;
            default: return;
        }
    }

    @Override
    public void onStart(TaskGroup t) {
        switch (this.kind) {
            case 1:
                ViewStateHolder holder = (ViewStateHolder) this.target;
                // onFirstStart runs only while not attached, so repeated starts do not repeat it.
                if (!holder.attached) {
                    holder.onFirstStart();
                    holder.attached = true;
                }
                return;
            default: return;
        }
    }
}
