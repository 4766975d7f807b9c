/*
 * Animates a view's layout height from its current height to a target over 250 ms, keeping the
 * running animator for each view in a shared weak-keyed map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Opens and closes a view by animating its height. The running animator of each view is kept in
 * {@link #viewMap}, so a new request cancels the one still running on that view.
 */
public final class ViewHeightHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHeightHelper() {
    }

    /**
     * Animates the view's height to {@code height} when {@code expand} is true, else to 0.
     */
    public static void animateToHeight(int height, View view, boolean expand) {
        // The old animator is removed before it is cancelled, so its end handler no longer finds
        // itself in the map and leaves the new entry alone.
        ValueAnimator running = (ValueAnimator) viewMap.remove(view);
        if (running != null) {
            running.cancel();
        }
        int target = expand ? height : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int from = view.getHeight();
        // Without layout params there is nothing to set, although any earlier animator has already
        // been cancelled.
        if (params == null) {
            return;
        }
        // A view already at its target, such as collapsing one of height 0, just gets the height
        // written, with no animator.
        if (from == target) {
            params.height = target;
            view.setLayoutParams(params);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(250L);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(lp);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the animator still registered removes the entry, so a replaced animator
                // that ends late cannot drop its successor.
                if (viewMap.get(view) == animation) {
                    viewMap.remove(view);
                }
            }
        });
        viewMap.put(view, animator);
        animator.start();
    }
}
