/*
 * Forwards every touch the list sees to the state's gesture detector without claiming the gesture.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item-touch state's touch listener on its list: touches go to the state's gesture detector,
 * which starts the drag on a long press.
 */
public final class RecyclerScrollListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerScrollState state;

    public RecyclerScrollListener(RecyclerScrollState state) {
        this.state = state;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // The detector may not be set yet, and touches arriving before then are dropped.
        if (this.state.gestureDetector != null) {
            this.state.gestureDetector.onTouchEvent(event);
        }
        // Returning false leaves the gesture with the list, so this listener only observes.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (this.state.gestureDetector != null) {
            this.state.gestureDetector.onTouchEvent(event);
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
