/*
 * Forwards goal clicks of a day row to the adapter's item listener, passing the day the listener
 * was built for.
 */
package unnamed;

import android.view.View;

/**
 * Goal clicks on a planning day: 0 the add-goal button of a day without a goal, 1 the goal text
 * (touch to edit). Both open the day's goal dialog through the adapter's goal listener.
 */
public final class PlanningDayClickListener implements View.OnClickListener {
    public final PlanningDayAdapter adapter;
    public final PlanningDayItem day;
    public final int kind;

    public PlanningDayClickListener(PlanningDayAdapter adapter, PlanningDayItem day, int kind) {
        this.adapter = adapter;
        this.day = day;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind is not read here, so both kinds lead to the same call.
        this.adapter.itemListener.invoke(this.day);
    }
}
