/*
 * An animator listener that, when an animation ends and only for kind 1, starts a second animation
 * returning the view to zero translation and full opacity.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

/**
 * Kind 1: once the card has been moved off screen, slides it back in and fades it in. Other kinds
 * do nothing at the end.
 */
public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;
    public final Application application;

    public ViewAnimationListener(int kind, View view, Application application) {
        this.kind = kind;
        this.view = view;
        this.application = application;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            // The duration is the platform's long animation time taken from the application's
            // resources, and setListener(null) leaves the return animation with no listener on the
            // view's animator.
            view.animate().translationX(0f).translationY(0f).alpha(1f)
                    .setDuration(application.getResources().getInteger(android.R.integer.config_longAnimTime))
                    .setListener(null);
        }
    }
}
