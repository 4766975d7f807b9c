/*
 * Sends a weekly planning button's click to the fragment and, by action, either reloads the
 * planning or moves one week back or forward.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.WeeklyPlanningFragment;

/**
 * Buttons of the weekly planning, chosen by action: 0 loads the planning again (the retry of the
 * empty state), 1 moves to the week before, 2 to the week after.
 */
public final class WeekButtonClickListener implements View.OnClickListener {

    public final WeeklyPlanningFragment fragment;
    public final int action;

    public WeekButtonClickListener(WeeklyPlanningFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.refreshPlanning();
                return;
            case 1:
                fragment.shiftWeek(-1);
                return;
            // Any action other than 0 or 1 lands here and moves one week forward.
            default:
                fragment.shiftWeek(1);
        }
    }
}
