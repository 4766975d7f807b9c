/*
 * The FrameLayout counterpart of KeyboardDismissConstraintLayout. Each intercepted touch is also
 * given to a GestureDetector built around TapDismissListener case 1, and the decision to intercept
 * stays with FrameLayout.
 */
package ir.privitra.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.TapDismissListener;

/**
 * A frame layout that hides the keyboard when a tap lands outside the focused text field (and on
 * no other field). The taps are watched, not consumed, so children still get their clicks.
 */
public class KeyboardDismissFrameLayout extends FrameLayout {
    private final GestureDetector tapDetector;

    public KeyboardDismissFrameLayout(Context context) {
        this(context, null);
    }

    public KeyboardDismissFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tapDetector = new GestureDetector(context, new TapDismissListener(1, this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Observes only. Returning the parent's answer leaves children's clicks and scrolls
        // unchanged.
        tapDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }
}
