/*
 * All four fields are public, mutable and unchecked, so any ordering reads whatever values were
 * written last.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item's state as SortOrderComparator kind 8 orders it: items with a list first, then
 * selected ones, then higher priority, then lower position.
 */
public final class ListItemState {
    public RecyclerView recyclerView;
    public boolean selected;
    public int priority;
    public int position;
}
