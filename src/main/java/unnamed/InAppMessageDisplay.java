/*
 * displayMessage only stores the message and its callbacks. show puts a card's root view on an
 * activity window after removing any card still shown, then records the view and the activity.
 * Only one card is tracked at a time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows in-app messages over the current activity: the message being shown and its callbacks
 * (told of impressions, clicks and dismissal), the activity it is shown on, and the card view
 * added to that activity's window. removeDisplayed takes the card off the window again.
 */
public class InAppMessageDisplay {
    public InAppMessage inAppMessage;
    public MessageCallbacks callbacks;
    public Activity activity;
    /** The card currently added to the activity's window, or null. */
    public View shownView;
    /** Remembers the card added to the window by a FiamController run, so no second one is shown over it. */
    public final InsetsHelper insetsHelper = new InsetsHelper();
    /** The application, for the slide-in animation of the cards that animate. */
    public Application application;

    /** Takes a message to show, with the callbacks told what happens to it. */
    public void displayMessage(InAppMessage message, MessageCallbacks callbacks) {
        this.inAppMessage = message;
        this.callbacks = callbacks;
    }

    /** Adds the card's view to the activity's window, laid out as the card asks; replaces a shown card. */
    public void show(FiamCard card, Activity activity) {
        // A finishing activity gets no card, and any previously shown card stays in place.
        if (activity.isFinishing()) {
            return;
        }
        removeDisplayed(activity);
        FiamCard.LayoutConfig config = card.layoutConfig();
        // A null width or height in the config means MATCH_PARENT and null flags mean 0. The panel
        // type with a translucent format lets the card sit over the activity's content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                config.windowWidth != null ? config.windowWidth : WindowManager.LayoutParams.MATCH_PARENT,
                config.windowHeight != null ? config.windowHeight : WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                config.windowFlags != null ? config.windowFlags : 0,
                PixelFormat.TRANSLUCENT);
        if (config.windowGravity != null) {
            params.gravity = config.windowGravity;
        }
        // An application panel is attached to a parent window, so it borrows the token of the
        // activity's decor view.
        params.token = activity.getWindow().getDecorView().getWindowToken();
        View root = card.getRootView();
        activity.getWindowManager().addView(root, params);
        // The view is recorded only after addView returns, so a failed add leaves nothing to
        // remove later.
        this.shownView = root;
        this.activity = activity;
    }

    /** Removes the shown card, if any, from the activity's window. */
    public void removeDisplayed(Activity activity) {
        View view = this.shownView;
        if (view == null) {
            return;
        }
        this.shownView = null;
        // The field is already cleared, so a repeated call finds nothing. A detached view is only
        // forgotten, because removeViewImmediate throws for views the window manager does not
        // hold. The caller must pass the activity the card was added to.
        if (view.isAttachedToWindow()) {
            activity.getWindowManager().removeViewImmediate(view);
        }
    }
}
