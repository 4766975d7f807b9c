/*
 * Reacts only to the end of an Animation, posting a WeeklyPlanningRunnable of kind 1 for the
 * fragment onto the view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import ir.privitra.app.WeeklyPlanningFragment;

/**
 * Once the screen's enter animation ends, the deferred start runs on the view (the branch of
 * WeeklyPlanningRunnable that does not wait for the animation flag).
 */
public final class EnterAnimationListener implements Animation.AnimationListener {

    public final View view;
    public final WeeklyPlanningFragment fragment;

    public EnterAnimationListener(View view, WeeklyPlanningFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With a null view, the deferred start never runs.
        if (view != null) {
            // post runs the runnable later on the UI thread, outside the animation callback, once
            // the view's queue reaches it.
            view.post(new WeeklyPlanningRunnable(fragment, view, 1));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
