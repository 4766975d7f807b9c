/*
 * Reports the height a view occupies: zero when it is GONE, a ScrollView's full content height,
 * and otherwise its measured height.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public View view;
    public boolean visible;

    public final int measureHeight() {
        View view = this.view;
        if (view.getVisibility() == 8) {
            return 0;
        }
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // Adds vertical padding to the first child's measured height, so content taller than
            // the ScrollView counts in full.
            return scrollView.getPaddingBottom() + scrollView.getPaddingTop() + scrollView.getChildAt(0).getMeasuredHeight();
        }
        return view.getMeasuredHeight();
    }

    public int paddingHeight;
}
