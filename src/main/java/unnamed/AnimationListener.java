/*
 * Answers the end of a screen's enter animation by posting the add-study deferred start to the
 * screen's root view; the start and repeat callbacks are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import ir.privitra.app.AddStudyFragment;

/**
 * Enter-animation listener of a screen, chosen by `kind`: 0 is the add-study screen, whose
 * deferred start (AddStudyRunnable 0) runs on its root once the animation ends, as it runs at
 * once when the screen enters without an animation.
 */
public final class AnimationListener implements Animation.AnimationListener {

    public final int kind;

    public final Object owner;

    public AnimationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        AddStudyFragment fragment = (AddStudyFragment) this.owner;
        // A null binding means there is no view to post to, so nothing is scheduled.
        if (fragment.binding != null) {
            // Posting queues the start on the root's message queue instead of running it inside
            // the animation callback.
            fragment.getBinding().root.post(new AddStudyRunnable(fragment, 0));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
