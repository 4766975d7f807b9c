/*
 * Copies each frame's animated value into the dialog's expandFraction and then applies the layout
 * again, so the layout follows the animation frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Each frame of the exam-type dialog's expand or collapse animation (kind 5): applies the fraction. */
public final class ExamTypeAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ExamTypeDialogFragment dialog;

    public ExamTypeAnimationUpdateListener(int kind, ExamTypeDialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; other types make
        // this cast throw.
        this.dialog.expandFraction = (Float) animation.getAnimatedValue();
        this.dialog.updateLayout();
    }
}
