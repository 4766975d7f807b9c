/*
 * Per-frame update for an animation between two lh4 states. It pushes the animator fraction into
 * the start state's progress, builds a new lh4 through a version-specific builder, and applies the
 * result to the view along with the start state. Types whose bit is in changedFlags get
 * interpolated amounts, while the rest copy endState's values unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

public final class TransitionFrameUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TransitionState startState;
    public final lh4 endState;
    public final lh4 targetState;
    public final int changedFlags;
    public final View view;

    public TransitionFrameUpdater(TransitionState transitionState, lh4 windowInsetsCompat, lh4 windowInsetsCompat2, int i, View view) {
        this.startState = transitionState;
        this.endState = windowInsetsCompat;
        this.targetState = windowInsetsCompat2;
        this.changedFlags = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        Progress progress = this.startState.progress;
        progress.setFraction(animatedFraction);
        // The value read back from progress after setFraction, not the raw animator fraction,
        // drives the blend below.
        float interpolatedFraction = progress.getFraction();
        PathInterpolator pathInterpolator = TransitionUtils.interpolator;
        // The builder subclass is chosen by SDK_INT: levels 36, 35, 34, 31, 30 and 29 each pick
        // their own, and anything lower uses rg4.
        rg4 build = Build.VERSION.SDK_INT >= 36 ? new xg4(this.endState) : Build.VERSION.SDK_INT >= 35 ? new wg4(this.endState) : Build.VERSION.SDK_INT >= 34 ? new vg4(this.endState) : Build.VERSION.SDK_INT >= 31 ? new ug4(this.endState) : Build.VERSION.SDK_INT >= 30 ? new tg4(this.endState) : Build.VERSION.SDK_INT >= 29 ? new sg4(this.endState) : new rg4(this.endState);
        // Walks the single bits 1, 2, 4 and so on up to 512, ten types in all.
        for (int i = 1; i <= 512; i <<= 1) {
            int i2 = this.changedFlags & i;
            lh4 windowInsetsCompat = this.endState;
            if (i2 == 0) {
                build.d(i, windowInsetsCompat.a.getInsets(i));
            } else {
                dt1 insetsOfType = windowInsetsCompat.a.getInsets(i);
                dt1 insetsOfType2 = this.targetState.a.getInsets(i);
                float f = insetsOfType.left - insetsOfType2.left;
                float fraction = 1.0f - interpolatedFraction;
                // Each side amount is (endState minus targetState) times (1 - fraction), rounded
                // by adding 0.5 and truncating. For example, left values of 100 and 40 at fraction
                // 0.25 give 45.
                build.d(i, lh4.inset(insetsOfType, (int) ((f * fraction) + 0.5d), (int) (((insetsOfType.top - insetsOfType2.top) * fraction) + 0.5d), (int) (((insetsOfType.right - insetsOfType2.right) * fraction) + 0.5d), (int) (((insetsOfType.bottom - insetsOfType2.bottom) * fraction) + 0.5d)));
            }
        }
        lh4 windowInsetsCompatBuild = build.b();
        TransitionUtils.applyToView(this.view, windowInsetsCompatBuild, Collections.singletonList(this.startState));
    }
}
