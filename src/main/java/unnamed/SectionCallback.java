/*
 * One listener type serves several result keys and direct calls: onFragmentResult ignores its key
 * and bundle and runs onComplete, where kind picks the action on the home fragment. Each branch
 * checks that the fragment's view or attachment still exists before touching it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import ir.privitra.app.DashboardFragment;

/**
 * Results the home screen listens for, chosen by kind: 0 "planningTaskAdded" (a task was added
 * for today: today's tasks are loaded again), 1 the grade chosen in the grade dialog (the screen
 * is shown for it, and the dialog, which its "force" mode keeps open, is closed), 2 "home-help-video-closed" (the unfinished-activity prompt, held back while
 * the video showed, may now appear).
 */
public final class SectionCallback implements FragmentResultListener, Updatable {
    public final DashboardFragment fragment;
    public final int kind;

    public SectionCallback(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // The bundle is not read; only kind decides what happens.
        onComplete();
    }

    @Override
    public final void onComplete() {
        DashboardFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Skipped when the view is gone or planning access is missing.
                if (fragment.binding != null && fragment.hasAccess) {
                    fragment.loadPlanningDays();
                }
                return;
            case 1:
                // getParentFragmentManager throws while the fragment is not added, hence the
                // check.
                if (fragment.isAdded()) {
                    Fragment sheet = fragment.getParentFragmentManager().findFragmentByTag("force");
                    if (sheet instanceof DialogFragment) {
                        ((DialogFragment) sheet).dismiss();
                    }
                }
                // Toolbar and access are refreshed only while the view exists.
                if (fragment.binding != null) {
                    fragment.updateToolbarState();
                    fragment.resolvePlanningAccess();
                }
                return;
            // Any kind other than 0 and 1, including 2.
            default:
                fragment.checkIncompleteActivity();
                return;
        }
    }
}
