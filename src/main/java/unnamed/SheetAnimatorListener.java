/*
 * Listener that marks the controller's bar as shown when its show animation ends, whatever the
 * kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The end of a bar's show animation (kind 1 slide, 3 fade): the bar is in. */
public final class SheetAnimatorListener extends AnimatorListenerAdapter {
    public final SheetController controller;
    public final int kind;

    public SheetAnimatorListener(SheetController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a show that was cut short still
        // counts as shown.
        this.controller.onGestureFinished();
    }
}
