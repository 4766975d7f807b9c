/*
 * Scroll listener that, when the RecyclerView settles (state 0, idle), asks the target to handle
 * the stored position. It detaches itself once the target returns true; otherwise it stays
 * attached and tries again at the next idle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ScrollIdleRemover extends ScrollListenerBase {
    public final ScrollTarget target;
    public final int position;

    public ScrollIdleRemover(ScrollTarget target, int position) {
        this.target = target;
        this.position = position;
    }

    // Once scrolling is idle and the target handled the position, stop listening
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i == 0 && target.onIdle(position)) {
            RecyclerView listeners = recyclerView;
            if (listeners != null) {
                listeners.removeOnScrollListener(this);
            }
        }
    }
}
