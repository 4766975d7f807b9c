/*
 * Starts and stops an animated drawable in an ImageView to follow lifecycle callbacks. onStart and
 * onStop set the started flag and call updateAnimation, which starts or stops the view's current
 * drawable if it is an Animatable. setDrawable stops the outgoing drawable, swaps in the new one,
 * then applies the current started state to it. The remaining callbacks do nothing, and equality
 * and hashing follow the wrapped ImageView.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AnimatableImageLifecycle implements pk0 {

    public final ImageView imageView;

    /**
     * Holds the state from the most recent onStart (true) or onStop (false); it starts as false
     * until onStart runs.
     */
    public boolean started;

    public AnimatableImageLifecycle(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Reads the drawable at call time, so it acts on whatever setDrawable last installed;
     * non-Animatable or null drawables are ignored.
     */
    public final void updateAnimation() {
        Drawable currentDrawable =  imageView.getDrawable();
        Animatable animatable = currentDrawable instanceof Animatable
                ? (Animatable) currentDrawable : null;

        if (animatable == null) return;

        if (started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void setDrawable(Drawable drawable) {
        ImageView view = this.imageView;

        // The old drawable is stopped before it is replaced, so the started flag drives only the
        // drawable left in the view.
        Drawable currentDrawable = view.getDrawable();
        Animatable animatable = currentDrawable instanceof Animatable
                ? (Animatable) currentDrawable : null;
        if (animatable != null) {
            animatable.stop();
        }

        view.setImageDrawable(drawable);
        // The new drawable starts at once if onStart has already run, and stays stopped otherwise.
        updateAnimation();
    }

    /**
     * These callbacks are left empty; only onStart and onStop change the animation.
     */
    @Override
    public final void f(ConfigProviderInterface lifecycleOwner) {
    }

    @Override
    public final void onStart(ConfigProviderInterface owner) {
        started = true;
        updateAnimation();
    }

    @Override
    public final void o(ConfigProviderInterface lifecycleOwner) {

    }

    @Override
    public final void p(ConfigProviderInterface lifecycleOwner) {

    }

    @Override
    public final void onStop(ConfigProviderInterface owner) {
        started = false;
        updateAnimation();
    }

    @Override
    public final void onDestroy(ConfigProviderInterface owner) {
    }

    /**
     * Two instances are equal when PlanningAlarmUtils.safeEquals accepts their image views;
     * hashCode uses the same view.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof AnimatableImageLifecycle) {
            ImageView view = ((AnimatableImageLifecycle) obj).imageView;
            if (PlanningAlarmUtils.safeEquals(this.imageView, view)) return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return imageView.hashCode();
    }
}
