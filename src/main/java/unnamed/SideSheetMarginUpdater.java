/*
 * On each animation frame, computes a margin from startMargin and the animated fraction through
 * Interpolators.interpolate with an end value of 0. It applies that margin to the given layout
 * params through the object in the sheet's field a, then requests a layout of contentView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View contentView;

    public SideSheetMarginUpdater(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View contentView) {
        this.sheet = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CalendarConverter converter = this.sheet.a;
        float progress = animation.getAnimatedFraction();
        int start = this.startMargin;
        int margin = Interpolators.interpolate(start, progress, 0);
        converter.applyMargins(params, margin);
        // Changing layout params fields alone does not remeasure the view, so a layout pass is
        // requested each frame.
        contentView.requestLayout();
    }
}
