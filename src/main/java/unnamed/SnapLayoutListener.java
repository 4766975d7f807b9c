/*
 * When the list's width changes, it posts a task that asks the PlanningSnapHelper for the view to
 * snap and its distance, then scrolls the list by that amount.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * After the list changes its width (rotation, insets), the nearest day card is snapped back into
 * place.
 */
public final class SnapLayoutListener implements View.OnLayoutChangeListener {

    public final RecyclerView list;
    public final PlanningSnapHelper snapHelper;

    public SnapLayoutListener(RecyclerView list, PlanningSnapHelper snapHelper) {
        this.list = list;
        this.snapHelper = snapHelper;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Height-only changes and relayouts at the same width leave the snap position as it was.
        if (right - left == oldRight - oldLeft) {
            return;
        }
        // Posted so the distance is measured after the new layout has finished, not against the
        // old positions.
        list.post(() -> {
            RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView == null) {
                return;
            }
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
            // A zero distance means the view already rests in place, so the scroll is skipped.
            if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                list.scrollBy(distance[0], distance[1]);
            }
        });
    }
}
