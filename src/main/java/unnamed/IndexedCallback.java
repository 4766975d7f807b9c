/*
 * One class serves two callback interfaces. The no-argument invoke switches on kind, while the
 * one-argument invoke ignores its value and returns Unit for every kind, which is all kind 24
 * needs. The casts in each case fix the types that first and second must have.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import ir.privitra.app.DashboardFragment;

/**
 * Small callbacks, chosen by kind:
 * 1 (DashboardFragment, AlertDialog): whether the goal dialog's screen is still there, the owner
 *   check of the goal save callback;
 * 13 (PlanningDayViewHolder, PlanningDayAdapter): the footer of a day's task list was tapped, so
 *   the adapter's day listener (add a task) gets the holder's day;
 * 24: a callback that does nothing (a long press on a book chip).
 */
public final class IndexedCallback implements Action, QuestionCountListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedCallback(int kind) {
        this(kind, null, null);
    }

    public IndexedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1: {
                DashboardFragment fragment = (DashboardFragment) this.first;
                AlertDialog dialog = (AlertDialog) this.second;
                // Becomes false as soon as the fragment is no longer added or the dialog has been
                // dismissed.
                return Boolean.valueOf(fragment.isAdded() && dialog.isShowing());
            }
            case 13: {
                PlanningDayViewHolder holder = (PlanningDayViewHolder) this.first;
                PlanningDayAdapter adapter = (PlanningDayAdapter) this.second;
                // With no day in holder.previous, the tap is ignored.
                PlanningDayItem day = holder.previous;
                if (day != null) {
                    adapter.dayListener.invoke(day);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 24 and every unlisted kind land here and only return Unit.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
