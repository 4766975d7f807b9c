/*
 * Tracks one horizontal drag. Down records the start, and moves past a tenth of the width begin
 * shifting the view. Up either sets the view off-screen and runs the callback, or puts it back.
 * Cancel always puts it back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user swipe a view sideways; released past half its width it slides out and the dismiss
 * callback, when it is a Runnable, runs. A shorter swipe springs back.
 */
public class TouchDismissListener implements View.OnTouchListener {
    public final View view;
    public final Object callback;
    private float downX;
    private boolean swiping;

    public TouchDismissListener(View view, Object callback) {
        this.view = view;
        this.callback = callback;
    }

    /** The horizontal offset of the swiped content. */
    public float getTranslationX() {
        return view.getTranslationX();
    }

    public void setTranslationX(float translationX) {
        view.setTranslationX(translationX);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                swiping = false;
                // Returning false leaves the down event to the view's own handling.
                return false;
            case MotionEvent.ACTION_MOVE: {
                float deltaX = event.getRawX() - downX;
                // On a 400 px wide view the drag starts after 40 px; smaller moves are not
                // consumed.
                if (Math.abs(deltaX) > v.getWidth() / 10f) {
                    swiping = true;
                }
                if (swiping) {
                    setTranslationX(deltaX);
                }
                return swiping;
            }
            case MotionEvent.ACTION_UP: {
                float deltaX = event.getRawX() - downX;
                // Past half the width, 200 px on a 400 px view, the view is set a full width, 400
                // px, off towards the swipe. The callback runs only when it is a Runnable.
                if (swiping && Math.abs(deltaX) > v.getWidth() / 2f) {
                    setTranslationX(deltaX > 0 ? v.getWidth() : -v.getWidth());
                    if (callback instanceof Runnable) {
                        ((Runnable) callback).run();
                    }
                } else {
                    setTranslationX(0f);
                }
                boolean handled = swiping;
                swiping = false;
                return handled;
            }
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0f);
                swiping = false;
                return false;
            default:
                return false;
        }
    }
}
