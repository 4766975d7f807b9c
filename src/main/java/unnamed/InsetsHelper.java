/*
 * Holds the card currently shown and computes a window's insets from its visible display frame.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Keeps the in-app message card that is shown (activeCard), and measures the insets of an
 * activity's window: the space between the visible frame and the decor view's edges.
 */
public final class InsetsHelper {
    public FiamCard activeCard;

    /**
     * Needs a laid-out decor view: before layout its width and height are 0, and right and bottom
     * come out negative. Example: a 1080 by 2400 decor view whose visible frame ends at 1500 gives
     * bottom 900.
     */
    public static Rect getInsets(Activity activity) {
        Rect visible = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(visible);
        Rect insets = new Rect();
        insets.top = visible.top;
        insets.left = visible.left;
        insets.right = decorView.getWidth() - visible.right;
        insets.bottom = decorView.getHeight() - visible.bottom;
        return insets;
    }
}
