/*
 * DiffUtil calls areItemsTheSame to pair old and new rows, then areContentsTheSame on each pair to
 * decide whether to rebind it. Both checks rely on PlanningDayTask.equals.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import ir.privitra.app.model.res.PlanningDayTask;

/**
 * Diffs the tasks of a planning day (kind 0): a task is the same item while it keeps its student
 * task id (tasks without an id only match an equal task), and its row is rebound when anything in
 * it has changed.
 */
public final class Companion extends DiffUtil.ItemCallback {
    public final int kind;

    public Companion(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Long oldId = ((PlanningDayTask) oldItem).getStudentTaskId();
        Long newId = ((PlanningDayTask) newItem).getStudentTaskId();
        // Falls back to equals when either id is null, so such a pair matches only when the whole
        // tasks are equal.
        if (oldId == null || newId == null) {
            return oldItem.equals(newItem);
        }
        return oldId.equals(newId);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
