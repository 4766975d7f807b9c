/*
 * A ConstraintLayout that passes every touch it sees during interception to a GestureDetector
 * built around TapDismissListener case 0, while interception itself is left to the parent class.
 * Two static helpers compare a touch's raw screen point with the on-screen bounds of each visible
 * EditText in a view tree, searching nested groups depth-first.
 */
package ir.privitra.app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.TapDismissListener;

/**
 * A constraint layout that hides the keyboard when a tap lands outside the focused text field (and
 * on no other field). The taps are watched, not consumed, so children still get their clicks.
 */
public class KeyboardDismissConstraintLayout extends ConstraintLayout {
    private final GestureDetector tapDetector;

    public KeyboardDismissConstraintLayout(Context context) {
        // The shorter constructors delegate down, so the detector is made in one place for every
        // way the view is created.
        this(context, null);
    }

    public KeyboardDismissConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardDismissConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tapDetector = new GestureDetector(context, new TapDismissListener(0, this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The detector only observes the event. The return value is the parent's own decision, so
        // children still get the whole gesture.
        tapDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    /** The field's bounds in screen coordinates, to compare with a touch's raw position. */
    public static Rect findFieldBounds(EditText field) {
        int[] location = new int[2];
        // getLocationOnScreen gives the top-left corner, and adding width and height gives right
        // and bottom. Rect.contains excludes those two edges, so a point exactly on them counts as
        // outside.
        field.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + field.getWidth(), location[1] + field.getHeight());
    }

    /** Whether the raw screen point lies on any shown text field under group. */
    public static boolean isTouchOnField(ViewGroup group, int rawX, int rawY) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Invisible and gone children are skipped along with everything under them.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof EditText) {
                if (findFieldBounds((EditText) child).contains(rawX, rawY)) {
                    return true;
                }
            } else if (child instanceof ViewGroup && isTouchOnField((ViewGroup) child, rawX, rawY)) {
                return true;
            }
        }
        return false;
    }
}
