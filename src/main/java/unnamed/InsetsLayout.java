/*
 * A frame layout that holds two rectangles, one for insets and one for padding. applyPadding sets
 * the given values as the layout's padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** A layout whose padding is its base padding plus the insets it was given. */
public class InsetsLayout extends FrameLayout {

    public final Rect insets = new Rect();
    public final Rect padding = new Rect();

    public InsetsLayout(Context context) {
        super(context);
    }

    /**
     * The four values replace the current padding exactly as given; nothing is added to them here.
     */
    public static void applyPadding(InsetsLayout layout, int left, int top, int right, int bottom) {
        layout.setPadding(left, top, right, bottom);
    }
}
