/*
 * Keeps the fragment, the list, the day list it was made for, its layout manager and the chosen
 * index, so that onPreDraw can later check whether that day list is still the fragment's.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.WeeklyPlanningFragment;

import java.util.List;

/**
 * Waits for the first draw after the planning days were laid out: brings the chosen day to the
 * start of the padded list, shows the list and removes itself. A stale one (the list or the days
 * replaced meanwhile) only removes itself.
 */
public final class PlanningPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final WeeklyPlanningFragment fragment;
    public final RecyclerView list;
    public final List days;
    public final LinearLayoutManager layoutManager;
    public final int position;

    public PlanningPreDrawListener(WeeklyPlanningFragment fragment, RecyclerView list, List days, LinearLayoutManager layoutManager, int position) {
        this.fragment = fragment;
        this.list = list;
        this.days = days;
        this.layoutManager = layoutManager;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // This runs before the staleness check, so a stale listener is dropped as well.
        fragment.removePreDrawListener();
        // The lists are compared by identity, so a new list object counts as replaced even when it
        // holds equal days.
        if (fragment.planningDays != days) {
            return true;
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
        // 0 is View.VISIBLE.
        list.setVisibility(0);
        return true;
    }
}
