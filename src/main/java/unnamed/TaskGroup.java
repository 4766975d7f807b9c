/*
 * Keeps its listeners in a list and notifies them by a numeric notice; finish sends every listener
 * start and then finish, in that order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A group of tasks run as one (a transition): its listeners are told when it starts, when it
 * finishes and when it is cancelled.
 */
public class TaskGroup {
    public final ArrayList<TaskListenerAdapter> listeners = new ArrayList<>();

    /** The listener hears no more of this group. */
    public void removeTask(TaskListenerAdapter listener) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice still hears
        // the group once more.
        this.listeners.remove(listener);
    }

    /** Runs the group through: its listeners hear that it started, and then that it finished. */
    public void finish() {
        notifyListeners(this, 0);
        notifyListeners(this, 1);
    }

    /**
     * Tells the listeners that group started (0), finished (1) or was cancelled (2). A copy of the
     * list is walked, since a listener may remove itself on being told.
     */
    protected final void notifyListeners(TaskGroup group, int notice) {
        // Any notice other than 0 or 1 is treated as a cancel; for example, notice 5 calls
        // onCancel.
        for (TaskListenerAdapter listener : new ArrayList<>(this.listeners)) {
            if (notice == 0) {
                listener.onStart(group);
            } else if (notice == 1) {
                listener.onFinish(group);
            } else {
                listener.onCancel(group);
            }
        }
    }
}
