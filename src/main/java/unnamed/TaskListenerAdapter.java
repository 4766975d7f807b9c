package unnamed;

/**
 * A listener of a task group (a transition) that ignores every notice until a subclass overrides
 * the ones it wants.
 */
public abstract class TaskListenerAdapter {
    /** The group started. */
    public void onStart(TaskGroup group) {
    }

    /** The group finished (ended). */
    public void onFinish(TaskGroup group) {
    }

    /** The group was cancelled. */
    public void onCancel(TaskGroup group) {
    }
}
