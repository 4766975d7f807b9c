/*
 * Triggers one snap per scroll: onScrolled marks any nonzero movement, and when the state returns
 * to idle onScrollStateChanged clears the mark and calls snapToTargetView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Calls the snap helper once scrolling has stopped after any movement. */
public final class ScrollIdleListener extends RecyclerView.OnScrollListener {

	public final FlingSnapHelper listener;
	public boolean scrolled;


	public ScrollIdleListener(FlingSnapHelper listener) {
		this.listener = listener;
		this.scrolled = false;
	}


	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// State 0 is idle. Reaching idle with no movement since the last snap does nothing.
		if (newState == 0 && scrolled) {
			scrolled = false;
			listener.snapToTargetView();
		}
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Zero deltas are ignored, such as those RecyclerView reports after a layout pass without
        // scrolling.
        if (dx == 0 && dy == 0)
            return;
        scrolled = true;


    }
}
