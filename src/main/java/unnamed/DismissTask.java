/*
 * Pairs the message display with the activity it is shown over, so the dismissal can later target
 * that activity.
 */
package unnamed;

import android.app.Activity;

/** Dismisses the in-app message the display shows over the activity (when its time is up). */
public final class DismissTask {
    public final InAppMessageDisplay display;
    public final Activity activity;

    public DismissTask(InAppMessageDisplay display, Activity activity) {
        this.display = display;
        this.activity = activity;
    }
}
