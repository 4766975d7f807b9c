/*
 * Takes every touch on the row and sends copied events to the chips. The chip the finger enters
 * gets ACTION_DOWN, the chip it leaves gets ACTION_CANCEL, and on up or cancel the current chip
 * gets that same final action. state.target remembers which chip holds the gesture between events,
 * so the same DragState must be kept for the whole gesture.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Touches on an expandable category row in removal mode: the gesture is handed to the book chip
 * under the finger, so sliding from chip to chip moves the press-and-hold to the new chip.
 */
public final class BookRowTouchListener implements View.OnTouchListener {
    public final DragState state;
    public final Encoder2 binding;
    public final BookSelectionAdapter adapter;
    public final List chips;

    public BookRowTouchListener(DragState state, Encoder2 binding, BookSelectionAdapter adapter, List chips) {
        this.state = state;
        this.binding = binding;
        this.adapter = adapter;
        this.chips = chips;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Hit-testing uses raw screen coordinates, so it doesn't depend on which view received the
        // event.
        View hit = chipAt(event.getRawX(), event.getRawY());
        View current = this.state.target;
        // Up or cancel ends the gesture. The current chip gets that same action, so an up can
        // complete its press, and target is cleared for the next gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (current != null) {
                dispatch(current, event, action);
            }
            this.state.target = null;
            return true;
        }
        // A move within the same chip sends nothing, so a chip sees only the down and later the up
        // or cancel.
        if (hit != current) {
            if (current != null) {
                // The cancel tells the chip it no longer holds the gesture.
                dispatch(current, event, MotionEvent.ACTION_CANCEL);
            }
            this.state.target = hit;
            if (hit != null) {
                // For example, sliding from chip A onto chip B sends A a cancel and then B a down.
                // Sliding off every chip leaves target null.
                dispatch(hit, event, MotionEvent.ACTION_DOWN);
            }
        }
        // Always true, so the row keeps the whole gesture, including moves over no chip.
        return true;
    }

    private View chipAt(float rawX, float rawY) {
        Rect rect = new Rect();
        int[] location = new int[2];
        for (Object item : this.chips) {
            View chip = (View) item;
            // Chips that are hidden, or that sit in a hidden parent, are skipped and cannot take
            // the gesture.
            if (!chip.isShown()) {
                continue;
            }
            chip.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + chip.getWidth(), location[1] + chip.getHeight());
            // The first chip in list order that contains the point wins. The int cast drops
            // fractional coordinates.
            if (rect.contains((int) rawX, (int) rawY)) {
                return chip;
            }
        }
        return null;
    }

    private static void dispatch(View chip, MotionEvent event, int action) {
        // The event is copied so the caller's event stays unchanged, and the copy is recycled
        // after dispatch.
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        int[] location = new int[2];
        chip.getLocationOnScreen(location);
        // Converts the raw point to the chip's own coordinates; for example, raw (300, 900) over a
        // chip at (250, 850) gives (50, 50).
        copy.setLocation(event.getRawX() - location[0], event.getRawY() - location[1]);
        chip.dispatchTouchEvent(copy);
        copy.recycle();
    }
}
