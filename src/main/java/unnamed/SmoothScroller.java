/*
 * Adapts RecyclerView's smooth-scroll target callback to the app's own state and action types: the
 * final framework callback wraps the state, hands a fresh ScrollAction to the abstract method and
 * copies it back only if it was changed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's smooth scroller: once the target view is laid out, onTargetFound tells how to finish
 * the scroll (a ScrollAction); an action left unchanged lets the scroll end where it is.
 */
public abstract class SmoothScroller extends LinearSmoothScroller {
    public SmoothScroller(Context context) {
        super(context);
    }

    public abstract void onTargetFound(View targetView, ScrollerState state, ScrollAction action);

    @Override
    protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        ScrollAction scroll = new ScrollAction();
        onTargetFound(targetView, new ScrollerState(state), scroll);
        // Checking changed keeps the framework action from being overwritten with unset values.
        if (scroll.changed) {
            action.update(scroll.dx, scroll.dy, scroll.duration, scroll.interpolator);
        }
    }
}
