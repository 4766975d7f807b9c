/*
 * Runnable that applies a prepared list of planning days to a WeeklyPlanningFragment's recycler
 * view. It acts only if the fragment still shows the view and the list the runnable was created
 * with. It hides the empty state, then either shows the list at once or, when animating, hides it
 * and pads its sides around a 294dp span. It then scrolls to the given position and installs a
 * PlanningPreDrawListener carrying the same list, layout manager and position.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.DirectionLockedRecyclerView;
import ir.privitra.app.WeeklyPlanningFragment;

import java.util.List;

public final class WeeklyPlanListUpdater implements Runnable {
    public final DirectionLockedRecyclerView recyclerView;

    public final WeeklyPlanningFragment fragment;

    public final boolean animate;

    public final List items;

    public final int position;

    public WeeklyPlanListUpdater(WeeklyPlanningFragment fragment, DirectionLockedRecyclerView recyclerView, List items, boolean animate, int position) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.items = items;
        this.animate = animate;
        this.position = position;
    }

    @Override
    public final void run() {
        LinearLayoutManager linearLayoutManager;
        WeeklyPlanningFragment weeklyPlanningFragment = this.fragment;
        ExamTypeBinding exportUnit = weeklyPlanningFragment.binding;
        DirectionLockedRecyclerView directionLockedRecyclerView = exportUnit != null ? (DirectionLockedRecyclerView) exportUnit.list : null;
        DirectionLockedRecyclerView directionLockedRecyclerView2 = this.recyclerView;
        // Skip stale updates: the view or the list may have been replaced since this was posted.
        if (directionLockedRecyclerView != directionLockedRecyclerView2) {
            return;
        }
        List list = weeklyPlanningFragment.planningDays;
        List list2 = this.items;
        if (list != list2) {
            return;
        }
        weeklyPlanningFragment.removePreDrawListener();
        // getClass serves as a null check on binding. The view check above has already passed, so
        // binding could only be null if recyclerView were null too.
        weeklyPlanningFragment.binding.getClass();
        ((LinearLayout) weeklyPlanningFragment.binding.emptyState).setVisibility(8);
        // Without animation, the progress bar goes GONE (8) and the list becomes VISIBLE (0) right
        // away.
        if (!this.animate) {
            weeklyPlanningFragment.binding.getClass();
            ((ProgressBar) weeklyPlanningFragment.binding.progress).setVisibility(8);
            directionLockedRecyclerView2.setVisibility(0);
            return;
        }
        // INVISIBLE (4) keeps the list in layout but unseen while its padding and scroll position
        // are set.
        directionLockedRecyclerView2.setVisibility(4);
        directionLockedRecyclerView2.stopScroll();
        RecyclerView.LayoutManager layoutManager = directionLockedRecyclerView2.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        // With a layout manager that is not linear, the list stays invisible and the method stops
        // here.
        if (linearLayoutManager == null) {
            return;
        }
        // Example: at density 2.0 the span is 588 px, so a 1080 px wide list gets (1080 - 588) / 2
        // = 246 px of padding on each side.
        int roundFloatToInt = ConcurrencyUtils.roundToInt(294.0f * weeklyPlanningFragment.getResources().getDisplayMetrics().density);
        int width = (directionLockedRecyclerView2.getWidth() - roundFloatToInt) / 2;
        // A list narrower than the span gets zero padding, never negative.
        if (width < 0) {
            width = 0;
        }
        directionLockedRecyclerView2.setPadding(width, directionLockedRecyclerView2.getPaddingTop(), width, directionLockedRecyclerView2.getPaddingBottom());
        int i = this.position;
        linearLayoutManager.scrollToPositionWithOffset(i, 0);
        // The listener is stored in preDrawListener as well as added to the view tree observer, so
        // the fragment keeps a reference to it.
        PlanningPreDrawListener preDrawScrollListener = new PlanningPreDrawListener(weeklyPlanningFragment, directionLockedRecyclerView2, list2, linearLayoutManager, i);
        weeklyPlanningFragment.preDrawListener = preDrawScrollListener;
        directionLockedRecyclerView2.getViewTreeObserver().addOnPreDrawListener(preDrawScrollListener);
        // requestLayout triggers a new layout pass so the padding and scroll take effect before
        // the next draw.
        directionLockedRecyclerView2.requestLayout();
    }
}
