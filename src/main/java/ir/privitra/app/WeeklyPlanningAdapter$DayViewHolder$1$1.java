/*
 * Linear layout manager made with no context, the given orientation, and items in normal,
 * unreversed order.
 */
package ir.privitra.app;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class WeeklyPlanningAdapter$DayViewHolder$1$1 extends LinearLayoutManager {
    public WeeklyPlanningAdapter$DayViewHolder$1$1(int orientation) {
        super(null, orientation, false);
    }
}
