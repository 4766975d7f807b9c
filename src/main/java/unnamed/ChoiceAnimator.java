/*
 * Keeps the two animators so that either one can be stopped before the other starts.
 */
package unnamed;

import android.animation.Animator;

/**
 * Animates a choice shown or hidden by its two buttons (kind 18): each click first stops what is
 * running, then starts the show or the hide animation.
 */
public final class ChoiceAnimator {
    public Animator showAnimator;
    public Animator hideAnimator;

    /**
     * Each animator is cancelled only if it exists, so this is harmless before either animation
     * has been created.
     */
    public final void resetState() {
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
    }
}
