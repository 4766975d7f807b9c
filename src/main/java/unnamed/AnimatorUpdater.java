/*
 * Routes each frame of an animator to one of several targets, chosen by kind, reading either the
 * fraction or the animated value. The animated value must be a Float for kinds 1 and 3, and
 * unknown kinds do nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Update listeners of running animators, by kind:
 * 0 (a Function1): passes the animated fraction on, e.g. to a chart's frame function;
 * 1 (DarslogBinding): pulses the header glow (cardGroup.fourth) from its resting alpha 0.2 and
 *   scale 1 and back once per cycle;
 * 3 (ExposedDropdownMenu): fades the dropdown's end icon with the animated value.
 */
public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function1<Object, Object>) this.target).invoke(Float.valueOf(animation.getAnimatedFraction()));
                return;
            case 1: {
                DarslogBinding binding = (DarslogBinding) this.target;
                View glow = (View) binding.cardGroup.fourth;
                float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                // 0 at the start and end of a cycle, 1 half way.
                float wave = (float) ((1.0 - Math.cos(2.0 * Math.PI * fraction)) / 2.0);
                // Alpha goes from 0.2 to 0.5 at mid-cycle. Fraction 0.5 gives wave 1, alpha 0.5
                // and scale 1.12; fraction 0.25 gives wave 0.5, alpha 0.35 and scale 1.06.
                glow.setAlpha(0.2F + 0.3F * wave);
                float scale = 1.0F + 0.12F * wave;
                glow.setScaleX(scale);
                glow.setScaleY(scale);
                return;
            }
            case 3: {
                ExposedDropdownMenu menu = (ExposedDropdownMenu) this.target;
                // The animated value becomes the alpha directly, so the animator should run
                // between 0 and 1.
                menu.d.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            }
            default:
        }
    }
}
