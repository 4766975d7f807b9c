/*
 * Dispatches each touch by kind to one of two objects held in target: a GestureDetector for the
 * form screens, or an ExposedDropdownMenu. For the menu, this listener reads and writes the menu's
 * lastTouchTime and ignoreNextClick fields, which lets the menu's own click handling recognise a
 * click that follows a touch toggle.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listeners by kind. 0 and 1: the form screens (single-book exam, chapter editor) hand every
 * touch to their tap detector, which hides the keyboard on a tap outside a field; the touch goes
 * on to the view, so scrolling still works. 2: the field of an exposed dropdown menu opens or
 * closes the list when the finger is lifted, and marks that toggle so the click that follows
 * within 300 ms does not toggle it back.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.kind == 2) {
            ExposedDropdownMenu menu = (ExposedDropdownMenu) this.target;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                long elapsed = System.currentTimeMillis() - menu.lastTouchTime;
                // A negative gap, as after the wall clock is set back, is treated like one over
                // 300 ms and clears the flag before toggling.
                if (elapsed < 0 || elapsed > 300) {
                    menu.ignoreNextClick = false;
                }
                menu.toggleDropdown();
                menu.ignoreNextClick = true;
                menu.lastTouchTime = System.currentTimeMillis();
            }
            // Only ACTION_UP acts; down and move events pass straight on, and returning false
            // leaves every event to the view as well.
            return false;
        }
        ((GestureDetector) this.target).onTouchEvent(event);
        return false;
    }
}
