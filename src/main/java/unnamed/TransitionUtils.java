/*
 * applyToView walks the view tree depth first. At each view whose callback tag holds a
 * WindowInsetsAnimationCompat.Callback, it rebuilds one WindowInsetsAnimationCompat per
 * TransitionState in running, from that state's type mask, interpolator, duration and raw
 * fraction. It then calls onProgress with the insets wrapped for that view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Insets animations before the platform animates insets itself: the curve the keyboard moves by,
 * and the delivery of each frame's insets to the callbacks registered on a view tree.
 */
public final class TransitionUtils {
    /** The curve the soft keyboard shows and hides with. */
    public static final PathInterpolator interpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    private TransitionUtils() {
    }

    /**
     * Gives insets and the running animations to the insets animation callback kept in the tag
     * (tag_window_insets_animation_callback) of view and of every view below it.
     */
    public static void applyToView(View view, lh4 insets, List running) {
        // Without platform insets there is nothing to wrap, so the whole subtree is skipped, not
        // just this view.
        if (insets.platform == null) {
            return;
        }
        Object tag = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (tag instanceof WindowInsetsAnimationCompat.Callback) {
            // A new list is built for each view that has a callback, so no two callbacks share one
            // list object.
            List<WindowInsetsAnimationCompat> animations = new ArrayList<>();
            for (Object state : running) {
                TransitionState transition = (TransitionState) state;
                WindowInsetsAnimationCompat animation = new WindowInsetsAnimationCompat(transition.typeMask,
                        transition.progress.interpolator, transition.progress.durationMillis);
                // Only the raw fraction is copied; the compat object derives the interpolated
                // fraction from the interpolator passed above.
                animation.setFraction(transition.progress.rawFraction);
                animations.add(animation);
            }
            WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets.platform, view);
            ((WindowInsetsAnimationCompat.Callback) tag).onProgress(compat, animations);
        }
        // Views without a callback are still descended into, so a callback set deep in the tree is
        // reached; a parent's callback always runs before its children's.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyToView(group.getChildAt(i), insets, running);
            }
        }
    }
}
