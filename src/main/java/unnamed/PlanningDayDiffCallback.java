/*
 * Tells DiffUtil which old and new planning days match and whether a matched day's row must be
 * rebound.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diffs the days of the weekly planning: a day is the same item while it keeps its student week
 * day id, and its row is rebound when anything shown in it has changed.
 */
public final class PlanningDayDiffCallback extends DiffUtil.ItemCallback {
    /** The list this callback serves; 1 is the planning days. */
    public final int kind;

    public PlanningDayDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Two days whose ids are both null count as the same item.
        return PlanningAlarmUtils.safeEquals(((PlanningDayItem) oldItem).dayRes.getStudentWeekDayId(),
                ((PlanningDayItem) newItem).dayRes.getStudentWeekDayId());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // PlanningDayItem.equals compares every field, busy and both task lists included, so a
        // change in any of them rebinds the row.
        return oldItem.equals(newItem);
    }
}
