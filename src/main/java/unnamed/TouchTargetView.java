/*
 * Hover handling comes in two parts. While the pointer hovers, onHoverEvent selects the enabled
 * row under it. An exit posts one TaskDispatcher run and keeps it in pendingRunnable; while that
 * field is set, drawableStateChanged skips the superclass update and a later exit posts nothing
 * new.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The list of a drop-down popup. When the pointer leaves it, the selector's state is resolved one
 * frame later (TaskDispatcher kind 10), so a hover that moves straight onto another row does not
 * make the selector flicker.
 */
public class TouchTargetView extends ListView {
    /** Whether hovering a row selects it. */
    public final boolean hoverEnabled;

    /** The posted run that resolves the drawable state after a hover exit, or null. */
    public Runnable pendingRunnable;

    public TouchTargetView(Context context, boolean hoverEnabled) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hoverEnabled = hoverEnabled;
        // A cache color hint of 0 makes the list draw its rows without an opaque fill while
        // scrolling, so the popup background shows through.
        setCacheColorHint(0);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_EXIT && this.pendingRunnable == null) {
            this.pendingRunnable = new TaskDispatcher(10, this);
            post(this.pendingRunnable);
        }
        boolean handled = super.onHoverEvent(event);
        if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            // Nothing changes when hover selection is off, when the point lies between rows, or
            // when the row is already selected; e.g. hovering position 3 while 3 is selected skips
            // the work.
            if (this.hoverEnabled && position != INVALID_POSITION && position != getSelectedItemPosition()) {
                // getChildAt counts visible children only, so the adapter position is shifted;
                // e.g. position 7 with first visible 5 gives child 2.
                android.view.View child = getChildAt(position - getFirstVisiblePosition());
                if (child != null && child.isEnabled()) {
                    requestFocus();
                    setSelectionFromTop(position, child.getTop() - getTop());
                }
            }
        } else {
            // Any other hover action, an exit included, drops the selection, so no row stays
            // highlighted once the pointer leaves.
            setSelection(INVALID_POSITION);
        }
        return handled;
    }

    /** Left alone while a hover exit is still being resolved. */
    @Override
    public void drawableStateChanged() {
        if (this.pendingRunnable != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
