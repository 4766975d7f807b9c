/*
 * Pairs a kind code with a decoded AnimatedImageDrawable; get returns the drawable whatever the
 * kind.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

/** A decoded animated image; kind 0 holds an AnimatedImageDrawable. */
public class AnimatedImageResult {

    public final int kind;
    public final AnimatedImageDrawable drawable;

    public AnimatedImageResult(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    public AnimatedImageDrawable get() {
        return drawable;
    }
}
