/*
 * Touch listener for a press-and-hold reveal. On press, the view grows from its right edge over
 * 1200 ms and a task is scheduled for the same moment. Releasing or cancelling early collapses and
 * hides the view and drops the task. The shared pressState flag, reset on every press, decides
 * whether a release still collapses the view.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class PressRevealTouchListener implements View.OnTouchListener {
    /**
     * Shared mutable flag; when true at release, the early-release collapse is skipped.
     */
    public final Ref.BooleanRef pressState;
    public final View view;
    public final Handler handler;
    public final CleanupTask longPressRunnable;
    /**
     * Invoked only on an early UP, never on CANCEL.
     */
    public final Action onRelease;

    public PressRevealTouchListener(Ref.BooleanRef pressState, BookSelectionAdapter owner, View view, Handler handler, CleanupTask longPressRunnable, Action onRelease) {
        this.pressState = pressState;
        this.view = view;
        this.handler = handler;
        this.longPressRunnable = longPressRunnable;
        this.onRelease = onRelease;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        Ref.BooleanRef pressState = this.pressState;
        View view2 = this.view;
        Handler handler = this.handler;
        CleanupTask cleanupTask = this.longPressRunnable;
        if (action != 0) {
            // Action 1 is UP and 3 is CANCEL. Hiding is skipped when pressState.element is true.
            if ((action == 1 || action == 3) && !pressState.element) {
                // Removing the delayed task stops it from firing after the finger has lifted
                // early.
                handler.removeCallbacks(cleanupTask);
                view2.animate().cancel();
                view2.setScaleX(0.0f);
                // Visibility 4 is INVISIBLE, so the view keeps its layout space while hidden.
                view2.setVisibility(4);
                if (motionEvent.getAction() == 1) {
                    this.onRelease.invoke();
                }
            }
            return true;
        }
        pressState.element = false;
        view2.animate().cancel();
        view2.setVisibility(0);
        // Pivot at the right edge makes the scale animation grow leftward.
        view2.setPivotX(view2.getWidth());
        view2.setScaleX(0.0f);
        view2.animate().scaleX(1.0f).setDuration(1200L).setInterpolator(null).start();
        // Same 1200 ms as the animation, so the task fires when the reveal completes.
        handler.postDelayed(cleanupTask, 1200L);
        return true;
    }
}
