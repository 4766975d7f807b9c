/*
 * A runnable posted with the home screen and a kind. run ignores kind and makes the help-video
 * check each time, stopping at the first condition that fails. Because of the tag lookup, posting
 * it more than once never stacks two dialogs.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ir.privitra.app.DashboardFragment;

/**
 * The home screen's check run 300 ms after it settles (kind 1): shows the help video of the
 * student's school stage, under the tag "home-help-video", until the student hides it (the
 * video's checkbox stores the stage's hidden key). Skipped while the screen is not resumed, its
 * state is saved, the video or the unfinished-activity prompt is already showing, or no grade is
 * chosen.
 */
public final class DeferredCheck implements Runnable {
    public final DashboardFragment fragment;
    public final int kind;

    public DeferredCheck(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = this.fragment;
        // The check runs later than it was posted, so the view binding may be gone by then.
        if (!fragment.isAdded() || !fragment.isResumed() || fragment.binding == null) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        // Showing a dialog after the state is saved would throw. The tag lookup keeps a second
        // copy of the dialog from opening.
        if (manager.isStateSaved() || manager.findFragmentByTag("home-help-video") != null) {
            return;
        }
        Dialog activityDialog = fragment.activityDialog;
        if (activityDialog != null && activityDialog.isShowing()) {
            return;
        }
        Integer stage = HelpVideos.getUserStage();
        if (stage == null) {
            return;
        }
        String hiddenKey = HelpVideos.hiddenHelpKey(stage);
        // The key defaults to false, so the video shows for a stage that was never hidden.
        if (AppSettings.getPrefs().getBoolean(hiddenKey, false)) {
            return;
        }
        FilterFragment helpFragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("edu_stage", stage);
        // The dialog gets the same key that was checked above, so hiding the video there stops
        // this check next time.
        bundle.putString("preference_key", hiddenKey);
        bundle.putBoolean("from_profile", false);
        helpFragment.setArguments(bundle);
        helpFragment.show(manager, "home-help-video");
    }
}
