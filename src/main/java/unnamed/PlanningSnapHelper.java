/*
 * Keeps a list reference, and attach hooks LinearSnapHelper's snapping to whichever list it is
 * given, not to the stored recyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps the horizontal list of planning days so that one day card rests in the middle. */
public final class PlanningSnapHelper extends LinearSnapHelper {

    public final RecyclerView recyclerView;

    public PlanningSnapHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void attach(RecyclerView list) {
        attachToRecyclerView(list);
    }
}
