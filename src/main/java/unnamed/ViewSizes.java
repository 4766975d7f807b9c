/*
 * Works out the pixel size a view can give its content: it takes the fixed layout size if one is
 * set, otherwise the laid-out size, and subtracts the padding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The size a view offers its content: its laid-out or requested size, less its padding. */
public final class ViewSizes {
    private ViewSizes() {
    }

    /** The view's content size, or null while either side is not known yet. */
    public static ViewSize measure(SizedView sizedView) {
        View view = sizedView.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = side(params != null ? params.width : -1, view.getWidth(), view.getPaddingLeft() + view.getPaddingRight());
        // A fixed width of 300 with 16 padding on each side gives 268. A MATCH_PARENT view that is
        // not laid out yet gives 0 − 32, so the result is null and the height is never read.
        if (width <= 0) {
            return null;
        }
        int height = side(params != null ? params.height : -1, view.getHeight(), view.getPaddingTop() + view.getPaddingBottom());
        if (height <= 0) {
            return null;
        }
        return new ViewSize(width, height);
    }

    private static int side(int requested, int laidOut, int padding) {
        // MATCH_PARENT and WRAP_CONTENT are negative, and missing params count as −1, so only a
        // fixed pixel size comes from the params.
        if (requested > 0) {
            return requested - padding;
        }
        return laidOut - padding;
    }
}
