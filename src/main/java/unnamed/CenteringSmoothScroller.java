/*
 * Smooth scroller that, once the target view is found, asks a snap helper for the offset that
 * aligns the view with the anchor. It then scrolls by that offset with a decelerating animation
 * whose duration grows with the distance. The per-pixel speed depends only on screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class CenteringSmoothScroller extends SmoothScroller {
    public final SnapHelper snapHelper;
    public final ScrollAnchor anchorState;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(1.6f);

    public CenteringSmoothScroller(SnapHelper snapHelper, ScrollAnchor anchorState, Context context) {
        super(context);
        this.snapHelper = snapHelper;
        this.anchorState = anchorState;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        displayMetrics.getClass();
        // 30 divided by densityDpi, so denser screens get a smaller per-pixel value; at 480 dpi
        // this gives 0.0625.
        return 30.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final void onTargetFound(View targetView, ScrollerState state, ScrollAction action) {
        targetView.getClass();
        state.getClass();
        SnapHelper helper = this.snapHelper;
        ScrollAnchor anchor = this.anchorState;

        int[] result = helper.calculateSnapDistance(anchor, targetView);
        int dx = result[0];
        int dy = result[1];

        // The larger axis offset sets the distance, which is converted to dp so timing matches
        // across densities; dx=-300 and dy=120 at density 3 gives 100.
        int distance = Math.max(Math.abs(dx), Math.abs(dy));
        float density = helper.host.getResources().getDisplayMetrics().density;
        float dist = (float) distance / density;

        // A zero offset means the view is already in place, so the action is left unchanged.
        if (dist > 0.0f) {
            // Duration grows with the distance in dp and is kept between 90 and 210 ms.
            int duration = ConcurrencyUtils.roundToInt(0.35f * dist + 95.0f);
            // For example, 100 dp gives 0.35*100+95 = 130 ms, while 400 dp gives 235, which is
            // clamped to 210.
            duration = MathUtils.clamp(duration, 90, 210);

            action.dx = dx;
            action.dy = dy;
            action.duration = duration;
            action.interpolator = this.interpolator;
            action.changed = true;
        }
    }
}
