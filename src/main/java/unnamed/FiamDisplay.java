/*
 * The on-screen state lives in three public fields that other code sets, and c is the teardown
 * step, which works from messageView alone.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Shows in-app messages over the activity in front: the message's view, the activity it is shown
 * on and the callbacks of the message, all null while nothing is shown.
 */
public final class FiamDisplay {
    public DisplayCallbacks callback;
    public Activity activity;
    public View messageView;

    /** Removes the shown message's view from the activity's window. */
    public final void c(Activity activity) {
        // With nothing shown there is nothing to remove, so a second call returns at once; the
        // activity argument is not read.
        View view = this.messageView;
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or a parent that is not a ViewGroup, is left attached, yet
        // messageView is still cleared below.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        this.messageView = null;
    }
}
