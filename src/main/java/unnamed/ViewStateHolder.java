/*
 * Turns its member groups' starts, ends and cancels into notices to its own listeners. The notice
 * codes are 0 for started, 1 for ended and 2 for cancelled.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A group of task groups run together (a transition set). tasks are the member groups still
 * running; activeCount counts the members started and not yet finished; attached says the set
 * has been started (and not yet ended), stopped that it ended after a cancel.
 */
public class ViewStateHolder extends TaskGroup {
    public final ArrayList<TaskGroup> tasks = new ArrayList<>();
    public int activeCount;
    public boolean attached;
    public boolean stopped;

    public boolean hasRunningTasks() {
        return !this.tasks.isEmpty();
    }

    /**
     * Tells this set's listeners of group's notice: Guard.CANCEL that it was cancelled, Guard.END
     * that it ended. reversed says the group ran backwards; the listeners are told the same.
     */
    public void setState(TaskGroup group, Guard notice, boolean reversed) {
        // Any notice other than CANCEL is passed on as an end, with the member group named as the
        // source.
        notifyListeners(group, notice == Guard.CANCEL ? 2 : 1);
    }

    /** The first member started: the set starts. */
    public void onFirstStart() {
        // The set itself, not a member, is named as the source when it starts or ends.
        notifyListeners(this, 0);
    }

    /** The last running member finished: the set ends. */
    public void onLastStop() {
        notifyListeners(this, 1);
    }
}
