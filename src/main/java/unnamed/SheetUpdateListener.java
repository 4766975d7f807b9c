/*
 * Per-frame listener for one part of a bar's show animation; the constructor that made it fixes
 * what it changes for its whole life.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Applies each frame of a bar's show animation to its view: made with a property, 0 the alpha and 1
 * the scale; made with a start offset, the slide (the view's translation).
 */
public final class SheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SheetController controller;
    public final int property;
    public final boolean slide;
    public final int startOffset;

    /**
     * The byte argument only tells this overload apart from the slide one, which also takes a
     * controller and an int.
     */
    public SheetUpdateListener(SheetController controller, int property, byte unused) {
        this.controller = controller;
        this.property = property;
        this.slide = false;
        this.startOffset = 0;
    }

    public SheetUpdateListener(SheetController controller, int startOffset) {
        this.controller = controller;
        this.property = -1;
        this.slide = true;
        this.startOffset = startOffset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SnackbarView view = this.controller.contentView;
        if (view == null) {
            return;
        }
        if (this.slide) {
            // Slide animators must give Integer values, so that 200 down to 0 moves the view up
            // into place; alpha and scale animators must give Float values, or the cast fails.
            view.setTranslationY((Integer) animation.getAnimatedValue());
        } else if (this.property == 0) {
            view.setAlpha((Float) animation.getAnimatedValue());
        } else {
            float scale = (Float) animation.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
