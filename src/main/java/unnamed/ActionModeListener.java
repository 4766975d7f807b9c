/*
 * Reacts only to the end of a ViewPropertyAnimator animation, and always treats the owner as a
 * DispatchHolder whose secondary is an ActionBarDelegate; kind is not checked. Start and cancel do
 * nothing, so a cancelled fade leaves the mode view as it was.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Animation listener; kind selects the owner it finishes. Kind 2: the fade-out of an action mode
 * view, owned by a DispatchHolder whose secondary is the ActionBarDelegate.
 */
public class ActionModeListener implements ViewPropertyAnimatorListener {

    public final int kind;
    public final Object owner;

    public ActionModeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // This cast throws if the owner is not a DispatchHolder or its secondary is not an
        // ActionBarDelegate.
        ActionBarDelegate actionBar = (ActionBarDelegate) ((DispatchHolder) owner).secondary;
        actionBar.actionModeView.setVisibility(View.GONE);
        // A popup-hosted mode is dismissed. An inline bar instead asks its parent to re-apply
        // insets, because the space it used is now free.
        if (actionBar.actionModePopup != null) {
            actionBar.actionModePopup.dismiss();
        } else if (actionBar.actionModeView.getParent() instanceof View) {
            ((View) actionBar.actionModeView.getParent()).requestApplyInsets();
        }
        if (actionBar.actionModeView instanceof ViewGroup) {
            ((ViewGroup) actionBar.actionModeView).removeAllViews();
        }
        // The finished fade is detached through d(null) and then cleared, so a later mode does not
        // see a stale animation.
        if (actionBar.fadeAnimation != null) {
            actionBar.fadeAnimation.d(null);
        }
        actionBar.fadeAnimation = null;
        // The content root also re-applies insets, so content moves back into the freed space.
        actionBar.contentRoot.requestApplyInsets();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
