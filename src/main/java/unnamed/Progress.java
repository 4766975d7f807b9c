/*
 * Stores the last raw fraction of an animation and applies the interpolator only when the fraction
 * is read.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * How far an insets animation has run: the raw fraction set on each frame and, read back, that
 * fraction eased by the animation's interpolator (unchanged without one).
 */
public final class Progress {
    public final Interpolator interpolator;
    public final long durationMillis;
    public float rawFraction;

    public Progress(Interpolator interpolator, long durationMillis) {
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public void setFraction(float fraction) {
        this.rawFraction = fraction;
    }

    public float getFraction() {
        // Example: with an AccelerateInterpolator, whose output is its input squared, a raw 0.5
        // reads back as 0.25; with none it reads 0.5. Before setFraction the raw value is 0.
        return this.interpolator != null ? this.interpolator.getInterpolation(this.rawFraction) : this.rawFraction;
    }
}
