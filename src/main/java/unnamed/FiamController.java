/*
 * Bundles the display, the card and the activity into one unchanging value; all three are stored
 * as given, and none is checked for null.
 */
package unnamed;

import android.app.Activity;

/** One request to show an in-app message card over an activity, through the display's window. */
public final class FiamController {
    public final InAppMessageDisplay display;
    public final FiamCard card;
    public final Activity activity;

    public FiamController(InAppMessageDisplay display, FiamCard card, Activity activity) {
        this.display = display;
        this.card = card;
        this.activity = activity;
    }
}
