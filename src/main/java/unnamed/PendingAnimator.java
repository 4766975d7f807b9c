/*
 * Pairs a running animator with the row view it drives, so the two can be looked up together; both
 * references are final.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * An item-touch recover animation still running: its animator and the row view it moves.
 */
public final class PendingAnimator {
    public final ValueAnimator animator;
    public final View view;

    public PendingAnimator(ValueAnimator animator, View view) {
        this.animator = animator;
        this.view = view;
    }
}
