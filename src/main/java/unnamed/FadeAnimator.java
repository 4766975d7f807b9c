/*
 * Pairs an animator with a fade state; state starts at 0, before any of the listed states is set.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * A fade of a view's alpha. state: 1 while fading in, 2 while shown, 3 once fading out has
 * started.
 */
public final class FadeAnimator {
    public final ValueAnimator animator;
    public int state;

    public FadeAnimator(ValueAnimator animator) {
        this.animator = animator;
    }
}
