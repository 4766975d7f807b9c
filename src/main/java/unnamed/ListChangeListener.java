/*
 * AsyncListDiffer calls onCurrentListChanged with the old and the new list once a submitted list
 * becomes current. Neither argument, nor the stored adapter, is read in that callback.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

/**
 * The planning-day adapter's listener on its differ: called after each new list is committed.
 * The adapter keeps no state of its own besides the differ's list, so nothing is done here.
 */
public final class ListChangeListener implements AsyncListDiffer.ListListener {
    public final PlanningDayAdapter adapter;

    public ListChangeListener(PlanningDayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
    }
}
