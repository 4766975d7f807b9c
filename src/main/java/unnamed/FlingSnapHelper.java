/*
 * Snaps a RecyclerView so an item settles in place after scrolling or flinging.
 * attachToRecyclerView registers this helper as the view's fling listener and adds
 * ScrollIdleListener as a scroll listener, then snaps once. onFling asks subclasses for a smooth
 * scroller and a target position. snapToTargetView asks them for the view to align and the pixel
 * offset to scroll by. Subclasses supply the four abstract hooks that hold the layout-specific
 * logic.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlingSnapHelper extends RecyclerView.OnFlingListener {
    public RecyclerView recyclerView;
    public Scroller scroller;
    public final ScrollIdleListener scrollListener = new ScrollIdleListener(this);

    /**
     * Detaches from any previous view first, removing both listeners. Passing the view already
     * attached does nothing, and passing null only detaches. If the new view already has a fling
     * listener, nothing is registered and throwIllegalState is called instead.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != recyclerView) {
            ScrollIdleListener scrollIdleListener = this.scrollListener;
            if (recyclerView2 != null) {
                recyclerView2.removeOnScrollListener(scrollIdleListener);
                this.recyclerView.setOnFlingListener(null);
            }
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                if (recyclerView.getOnFlingListener() == null) {
                    this.recyclerView.addOnScrollListener(scrollIdleListener);
                    this.recyclerView.setOnFlingListener(this);
                    // A new Scroller with a decelerating interpolator is made on each attach, and
                    // the current layout is then aligned right away.
                    this.scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                    snapToTargetView();
                    return;
                }
                SwitchedDispatcher.throwIllegalState("An instance of OnFlingListener already set.");
            }
        }
    }

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);

    /**
     * Returns true only when it starts a smooth scroll. That needs a layout manager and an
     * adapter, a speed above the minimum on either axis, a layout manager that provides scroll
     * vectors, a non-null scroller and a target other than -1. With a minimum of 50, velocities
     * (0, 120) qualify, but (30, -40) return false, so RecyclerView handles the fling itself.
     */
    @Override // RecyclerView.OnFlingListener
    public boolean onFling(int i, int i2) {
        int targetPosition;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null && this.recyclerView.getAdapter() != null) {
            int minFlingVelocity = this.recyclerView.getMinFlingVelocity();
            if ((Math.abs(i2) > minFlingVelocity || Math.abs(i) > minFlingVelocity) && (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
                RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
                if (smoothScroller != null && (targetPosition = findTargetSnapPosition(layoutManager, i, i2)) != -1) {
                    smoothScroller.setTargetPosition(targetPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Smoothly scrolls by the offset the subclass computes for its snap view, with x at index 0
     * and y at index 1. Nothing happens without a view, layout manager or snap view, or when the
     * offset is already (0, 0).
     */
    public final void snapToTargetView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View snapView = findSnapView(layoutManager);
            if (snapView == null) {
                return;
            }
            int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
            if (distance[0] == 0 && distance[1] == 0) {
                return;
            }
            this.recyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }
}
