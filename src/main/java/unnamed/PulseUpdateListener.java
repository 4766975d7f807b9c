/*
 * Runs on every frame of a float value animator and sets one scale on both axes together with an
 * alpha that falls linearly as the progress rises, so the view grows and fades out at the same
 * time.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Turns pulse progress (0 to 1) into a growing scale and a fading alpha: at 0 the view has
 * fromScale and maxAlpha, at 1 toScale and alpha 0.
 */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final float fromScale;
    public final float toScale;
    public final float maxAlpha;
    public final View view;

    public PulseUpdateListener(float fromScale, float toScale, float maxAlpha, View view) {
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.maxAlpha = maxAlpha;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects a float animator, as from ValueAnimator.ofFloat; an animator that
        // yields Integer values would throw ClassCastException here.
        float progress = (Float) animation.getAnimatedValue();
        // Linear interpolation: with fromScale 1, toScale 1.5 and progress 0.4 the scale is 1.2,
        // and the next step sets alpha to 0.6 of maxAlpha.
        float scale = fromScale + (toScale - fromScale) * progress;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(maxAlpha * (1.0f - progress));
    }
}
