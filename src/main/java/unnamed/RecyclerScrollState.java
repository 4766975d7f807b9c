/*
 * Tracks the drag of one row in a list. select starts or ends a drag, and dX and dY hold the
 * pointer's offset; the row's drawn place is always its selectedStart plus that offset. The scroll
 * strategy sets the move threshold, approves each drop and performs the move. recyclerView must be
 * set before select or moveIfNecessary is called.
 */
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The drag state of a list whose rows can be dragged into another place: the row being dragged,
 * where it started and how far the pointer has moved it. While a dragged row is pushed past an
 * edge of the list, scrollRunnable (TaskDispatcher kind 18) scrolls the list one frame at a time.
 */
public final class RecyclerScrollState {
    public final ScrollStrategy scrollStrategy;
    public RecyclerView recyclerView;
    /** Hears the touches of the list (RecyclerScrollListener); a long press starts a drag. */
    public GestureDetector gestureDetector;

    /** The row being dragged, or null. */
    public RecyclerView.ViewHolder selected;
    /** 2 while a row is dragged, 0 when none is. */
    public int actionState;
    /**
     * -1 while no pointer is tracked.
     */
    public int activePointerId = -1;
    public float initialTouchX;
    public float initialTouchY;
    /** How far the pointer has moved the dragged row from where it started. */
    public float dX;
    public float dY;
    /** Where the dragged row was when the drag started. */
    public float selectedStartX;
    public float selectedStartY;
    /** When the current edge scroll started, or Long.MIN_VALUE while none is under way. */
    public long dragScrollStartTime = Long.MIN_VALUE;
    /** Reused for the decoration insets of the dragged row. */
    public Rect tmpRect;
    public final Runnable scrollRunnable = new TaskDispatcher(18, this);

    public RecyclerScrollState(ScrollStrategy scrollStrategy) {
        this.scrollStrategy = scrollStrategy;
    }

    /** The row under the event: the dragged row where it is drawn now, else the list's child there. */
    public View findChildViewUnder(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The dragged row is tested at its drawn place first, because its layout slot is still
        // where the drag began. For example, a row that started at top 100, was dragged dY 40 and
        // is 50 tall covers y 140 to 190.
        if (this.selected != null) {
            View view = this.selected.itemView;
            float left = this.selectedStartX + this.dX;
            float top = this.selectedStartY + this.dY;
            if (x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight()) {
                return view;
            }
        }
        return this.recyclerView.findChildViewUnder(x, y);
    }

    /**
     * Makes holder the row being dragged (actionState 2); a null holder ends the drag. The row
     * that was dragged before is put back to rest.
     */
    public void select(RecyclerView.ViewHolder holder, int actionState) {
        // Same row in the same state: no clear and no selection callback.
        if (holder == this.selected && actionState == this.actionState) {
            return;
        }
        this.dragScrollStartTime = Long.MIN_VALUE;
        RecyclerView.ViewHolder previous = this.selected;
        if (previous != null) {
            this.scrollStrategy.clearView(this.recyclerView, previous);
        }
        this.actionState = holder != null ? actionState : 0;
        this.selected = holder;
        if (holder != null) {
            // The drag's origin is the row's current layout position, and dX and dY are added to
            // it from here on.
            this.selectedStartX = holder.itemView.getLeft();
            this.selectedStartY = holder.itemView.getTop();
        }
        // While a row is held, the parent is asked not to intercept, so it cannot steal the drag.
        // It is released again when holder is null.
        if (this.recyclerView.getParent() != null) {
            this.recyclerView.getParent().requestDisallowInterceptTouchEvent(holder != null);
        }
        this.scrollStrategy.onSelectedChanged(holder, this.actionState);
        this.recyclerView.invalidate();
    }

    /**
     * Once the dragged row has moved past the strategy's threshold, it is moved over the row under
     * its centre, if the strategy takes the move.
     */
    public void moveIfNecessary(RecyclerView.ViewHolder holder) {
        // No moves while a layout is pending, because positions are stale then, or while no row is
        // dragged.
        if (this.recyclerView.isLayoutRequested() || this.actionState != 2) {
            return;
        }
        float threshold = this.scrollStrategy.getMoveThreshold(holder);
        int x = (int) (this.selectedStartX + this.dX);
        int y = (int) (this.selectedStartY + this.dY);
        View view = holder.itemView;
        // If both axes are under the threshold, nothing moves. For example, a 100 px tall row with
        // threshold 0.5 must be 50 px from its layout top before a swap is looked for.
        if (Math.abs(y - view.getTop()) < view.getHeight() * threshold && Math.abs(x - view.getLeft()) < view.getWidth() * threshold) {
            return;
        }
        // The target is the row under the dragged row's centre, not the row under the pointer.
        View under = this.recyclerView.findChildViewUnder(x + view.getWidth() / 2.0f, y + view.getHeight() / 2.0f);
        if (under == null || under == view) {
            return;
        }
        RecyclerView.ViewHolder target = this.recyclerView.getChildViewHolder(under);
        if (target == null || !this.scrollStrategy.canDropOver(this.recyclerView, holder, target)) {
            return;
        }
        // Positions are read before onMove, which may change them, so onMoved gets the positions
        // the move went from and to.
        int from = holder.getAbsoluteAdapterPosition();
        int to = target.getAbsoluteAdapterPosition();
        if (this.scrollStrategy.onMove(this.recyclerView, holder, target)) {
            this.scrollStrategy.onMoved(this.recyclerView, holder, from, target, to, x, y);
        }
    }
}
