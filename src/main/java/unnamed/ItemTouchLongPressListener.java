/*
 * Turns a long press on a RecyclerView item into the start of a drag managed by
 * RecyclerScrollState. It finds the child under the press and asks the scroll strategy for that
 * holder's movement flags. When the flags pass the mask, it resets the state's touch origin and
 * offsets and then calls select.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ItemTouchLongPressListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Setting this to false makes long presses do nothing.
     */
    public boolean dragEnabled = true;
    public final RecyclerScrollState itemTouchHelper;

    public ItemTouchLongPressListener(RecyclerScrollState recyclerScrollState) {
        this.itemTouchHelper = recyclerScrollState;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true marks the gesture as handled from its first down event.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (!this.dragEnabled) {
            return;
        }
        RecyclerScrollState recyclerScrollState = this.itemTouchHelper;
        View findChildViewUnder = recyclerScrollState.findChildViewUnder(e);
        if (findChildViewUnder != null) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder childViewHolder = recyclerScrollState.recyclerView.getChildViewHolder(findChildViewUnder);
            // only start a drag when the item allows movement in some direction
            if (childViewHolder != null && (ScrollStrategy.makeFlag(recyclerScrollState.scrollStrategy.getMovementFlags(recyclerScrollState.recyclerView, childViewHolder), recyclerScrollState.recyclerView.getLayoutDirection()) & 16711680) != 0) {
                int pointerId = e.getPointerId(0);
                int activePointerId = recyclerScrollState.activePointerId;
                // Only proceeds when the event's first pointer is the one the scroll state is
                // tracking.
                if (pointerId == activePointerId) {
                    int findPointerIndex = e.findPointerIndex(activePointerId);
                    float x = e.getX(findPointerIndex);
                    float y = e.getY(findPointerIndex);
                    // The press point becomes the new drag origin and the offsets restart at zero,
                    // so the dragged item begins exactly under the finger.
                    recyclerScrollState.initialTouchX = x;
                    recyclerScrollState.initialTouchY = y;
                    recyclerScrollState.dX = 0.0f;
                    recyclerScrollState.dY = 0.0f;
                    recyclerScrollState.select(childViewHolder, 2);
                }
            }
        }
    }
}
