/*
 * Wraps the layout manager a snap distance is measured in, so it can travel as one value.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The layout manager a snap distance is measured in. */
public final class ScrollAnchor {
    public final RecyclerView.LayoutManager layoutManager;

    public ScrollAnchor(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
