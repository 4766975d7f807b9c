/*
 * Holds one day's row state as an immutable value whose equality covers every field, so the diff
 * callback can tell changed rows from unchanged ones.
 */
package unnamed;

import ir.privitra.app.model.res.PlanningDayRes;

import java.util.List;
import java.util.Objects;

/**
 * One day of the weekly planning as its row shows it: the day from the server, its title and
 * date, its open and done tasks, whether the day can still be changed (collapsed: its task list
 * ends in the add-task footer and each task row has its edit/delete button), whether task rows
 * show their done button and whether a save for the day is in progress. Equal items need no
 * rebinding.
 */
public final class PlanningDayItem {
    public final PlanningDayRes dayRes;
    public final String title;
    public final String date;
    /**
     * Raw lists; the equals of their elements decides whether two items holding them are equal.
     */
    public final List tasks;
    public final List doneTasks;
    public final boolean collapsed;
    public final boolean showDates;
    public final boolean busy;

    public PlanningDayItem(PlanningDayRes dayRes, String title, String date, List tasks, List doneTasks,
                           boolean collapsed, boolean showDates, boolean busy) {
        this.dayRes = dayRes;
        this.title = title;
        this.date = date;
        this.tasks = tasks;
        this.doneTasks = doneTasks;
        this.collapsed = collapsed;
        this.showDates = showDates;
        this.busy = busy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanningDayItem)) {
            return false;
        }
        PlanningDayItem o = (PlanningDayItem) other;
        // Lists compare element by element in order, dayRes compares by its own equals, and the
        // three flags compare directly.
        return Objects.equals(dayRes, o.dayRes) && Objects.equals(title, o.title) && Objects.equals(date, o.date)
                && Objects.equals(tasks, o.tasks) && Objects.equals(doneTasks, o.doneTasks)
                && collapsed == o.collapsed && showDates == o.showDates && busy == o.busy;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal items always hash alike.
        return Objects.hash(dayRes, title, date, tasks, doneTasks, collapsed, showDates, busy);
    }
}
