/*
 * A Runnable that, when run, passes its ManagedTask to the SerialExecutor's execute. The action
 * and delay are read only by toString, which builds text of the form "<action>(scheduled in
 * SynchronizationContext with delay of <delay>)".
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final ManagedTask task;
    public final SerialExecutor context;
    public final ScheduledAction action;
    public final long delay;

    public DelayedTask(SerialExecutor serialExecutor, ManagedTask managedTask, ScheduledAction scheduledAction, long delay) {
        this.context = serialExecutor;
        this.task = managedTask;
        this.action = scheduledAction;
        this.delay = delay;
    }

    @Override
    public final void run() {
        this.context.execute(this.task);
    }

    @Override
    public final String toString() {
        return StringUtils2.appendAndBuild(new StringBuilder().append(this.action.toString())
                .append("(scheduled in SynchronizationContext with delay of "), this.delay, ")");
    }
}
