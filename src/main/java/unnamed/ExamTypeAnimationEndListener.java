/*
 * Tied to the dialog's fadeAnimator: when an animation ends, the dialog's reference to it is
 * cleared and the layout is recomputed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The end of the exam-type dialog's animation (kind 11): the animator is dropped and the layout
 * applied once more, which hides the content when it ended fully collapsed.
 */
public final class ExamTypeAnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ExamTypeDialogFragment dialog;

    public ExamTypeAnimationEndListener(int kind, ExamTypeDialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared only if the field still holds this animation, so an animator started after it
        // stays referenced.
        if (this.dialog.fadeAnimator == animation) {
            this.dialog.fadeAnimator = null;
        }
        this.dialog.updateLayout();
    }
}
