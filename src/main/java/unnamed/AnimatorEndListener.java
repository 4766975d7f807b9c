/*
 * Ties an update listener's lifetime to its animator: once the run ends, the listener stops
 * receiving frames.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** Removes an update listener from its animator once the animation ends or is cancelled (kind 0). */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ValueAnimator animator;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public AnimatorEndListener(int kind, ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        this.kind = kind;
        this.animator = animator;
        this.updateListener = updateListener;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // After a cancel, Android animators also call end, and that end detaches this listener as
        // well.
        this.animator.removeUpdateListener(this.updateListener);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.animator.removeUpdateListener(this.updateListener);
        // Removing itself too leaves the animator with neither listener, so a restarted animator
        // runs without them.
        this.animator.removeListener(this);
    }
}
