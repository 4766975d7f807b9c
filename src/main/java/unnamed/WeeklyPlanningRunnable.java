/*
 * Posted work tied to one view of a WeeklyPlanningFragment. When it runs and the fragment's
 * binding root is still that same view, it clears animationStarted, marks refreshPending and
 * cancels any in-flight currentCall. Kind 0 acts only if animationStarted is already false, while
 * other kinds act regardless.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.privitra.app.WeeklyPlanningFragment;

public final class WeeklyPlanningRunnable implements Runnable {
    public final WeeklyPlanningFragment fragment;
    public final int kind;
    public final View view;

    public WeeklyPlanningRunnable(WeeklyPlanningFragment fragment, View view, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExamTypeBinding exportUnit = this.fragment.binding;
                // This is an identity comparison: if the binding is null or its root has been
                // replaced since posting, the runnable does nothing.
                if ((exportUnit != null ? (ConstraintLayout) exportUnit.root : null) == this.view && !this.fragment.animationStarted) {
                    this.fragment.animationStarted = false;
                    WeeklyPlanningFragment weeklyPlanningFragment = this.fragment;
                    weeklyPlanningFragment.refreshPending = true;
                    retrofit2.Call pendingCall = weeklyPlanningFragment.currentCall;
                    // With no call in flight, only the flags are updated.
                    if (pendingCall == null) {
                        return;
                    }
                    WeeklyPlanningFragment weeklyPlanningFragment2 = this.fragment;
                    // The field is cleared before cancel, so the fragment no longer holds the call
                    // when it is cancelled.
                    weeklyPlanningFragment2.currentCall = null;
                    pendingCall.cancel();
                    return;
                }
                return;
            default:
                ExamTypeBinding exportUnit2 = this.fragment.binding;
                if ((exportUnit2 != null ? (ConstraintLayout) exportUnit2.root : null) == this.view) {
                    // This branch resets animationStarted even when an animation was running.
                    this.fragment.animationStarted = false;
                    WeeklyPlanningFragment weeklyPlanningFragment3 = this.fragment;
                    weeklyPlanningFragment3.refreshPending = true;
                    retrofit2.Call pendingCall2 = weeklyPlanningFragment3.currentCall;
                    if (pendingCall2 == null) {
                        return;
                    }
                    WeeklyPlanningFragment weeklyPlanningFragment4 = this.fragment;
                    weeklyPlanningFragment4.currentCall = null;
                    pendingCall2.cancel();
                    return;
                }
                return;
        }
    }
}
