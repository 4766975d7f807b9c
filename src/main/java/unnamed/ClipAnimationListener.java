/*
 * Applies each frame of an integer ValueAnimator to a ViewGroup by setting both its clip bounds
 * and its layout height to the animated value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * One frame of a grade-dialog section opening or closing (kind 0): the animated height becomes
 * the section's height and the bottom of its clip, so the content below moves with it.
 */
public final class ClipAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Rect clipRect;
    public final ViewGroup view;
    public final int kind;

    public ClipAnimationListener(Rect clipRect, ViewGroup view, int kind) {
        this.clipRect = clipRect;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values; a float animator would make this cast throw
        // ClassCastException.
        int height = ((Integer) animator.getAnimatedValue()).intValue();
        // Clips to the full width and the current height, so content below the animated height is
        // hidden.
        this.clipRect.set(0, 0, this.view.getWidth(), height);
        this.view.setClipBounds(this.clipRect);
        // Changing the layout height, not just the clip, makes the parent lay out again, so the
        // views below move with the section.
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        params.height = height;
        this.view.setLayoutParams(params);
    }
}
