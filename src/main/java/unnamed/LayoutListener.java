/*
 * A one-shot global-layout listener: on the first callback it unregisters itself from the view's
 * observer and then runs the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs its action once, at the first layout of the view, and then stops listening. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Runnable action;

    public LayoutListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        // It is removed before the action runs, so a layout that the action itself triggers cannot
        // run the action a second time.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.run();
    }
}
