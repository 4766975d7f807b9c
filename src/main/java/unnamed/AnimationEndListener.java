/*
 * Serves as both an Animator listener and a view Animation listener, and kind decides which owner
 * type it works for. The Animator path settles a grade dialog section after its height animation
 * and clears the dialog's reference to that animator. The Animation path hands over to the exam
 * fragment after its enter animation. Each instance keeps its own cancelled flag, so each should
 * serve one animator run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import ir.privitra.app.SingleBookExamFragment;

/**
 * Ends of animations.
 * The grade dialog's section height animation (dialog, section, whether it is the field
 * section): when it finishes, a section animated shut (its clip is empty) is hidden, an opened one
 * goes back to wrap-content; either way the clip is removed and the dialog forgets the animator.
 * A cancelled animation leaves the section to whoever cancelled it.
 * Kind 2 (SingleBookExamFragment): once the screen's enter animation is over, the manual-mode
 * auto start runs (see SingleBookExamFragment.autoStartTimer).
 */
public final class AnimationEndListener extends AnimatorListenerAdapter implements Animation.AnimationListener {
    public final int kind;
    public final Object owner;
    public final ViewGroup section;
    public final boolean fieldSection;
    /**
     * Never reset once set, so after a cancel this instance ignores every later Animator end.
     */
    private boolean cancelled;

    public AnimationEndListener(GradeSelectionDialog dialog, ViewGroup section, boolean fieldSection) {
        this.kind = 0;
        this.owner = dialog;
        this.section = section;
        this.fieldSection = fieldSection;
    }

    public AnimationEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.section = null;
        this.fieldSection = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls end right after cancel, and this flag turns that end into a no-op.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.cancelled) {
            return;
        }
        GradeSelectionDialog dialog = (GradeSelectionDialog) this.owner;
        ViewGroup container = this.section;
        Rect clip = container.getClipBounds();
        // The clip is read before it is removed; a height of zero or less marks the collapsed
        // case, and no clip counts as open.
        boolean closed = clip != null && clip.height() <= 0;
        container.setClipBounds(null);
        if (closed) {
            container.setVisibility(View.GONE);
        } else {
            // Going back to wrap-content replaces the fixed height the animation left, so the
            // section resizes with its content again.
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(params);
            container.setVisibility(View.VISIBLE);
        }
        // Only the section's own animator field is cleared, and only while it still holds this
        // animator, so a newer animation started in the meantime keeps its reference.
        if (container == dialog.gradeContainer) {
            if (dialog.gradeAnimator == animation) {
                dialog.gradeAnimator = null;
            }
        } else if (dialog.fieldAnimator == animation) {
            dialog.fieldAnimator = null;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Other kinds do nothing when the view animation ends.
        if (this.kind == 2) {
            ((SingleBookExamFragment) this.owner).autoStartTimer();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
