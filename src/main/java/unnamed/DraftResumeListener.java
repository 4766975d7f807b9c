/*
 * Dismisses the prompt, clears the fragment's dialog reference, and navigates to the study log
 * with a resume flag. The stored draft and destination are not put in the bundle; only the flag
 * travels, so the opened screen has to find the draft itself. Navigation runs only while the
 * fragment is still added.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import ir.privitra.app.DashboardFragment;

import org.json.JSONObject;

/**
 * "Continue and save" of the home screen's unfinished-activity prompt (kind 1): opens the study
 * log, which resumes the stored draft (autoResumeDarslogDraft) and rebuilds the screens down to
 * the draft's destination, as a draft notification does.
 */
public final class DraftResumeListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;
    public final JSONObject draft;
    public final int destination;
    public final int kind;

    public DraftResumeListener(DashboardFragment fragment, JSONObject draft, int destination, int kind) {
        this.fragment = fragment;
        this.draft = draft;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed and its reference cleared before the added check, so both happen
        // even when the fragment has already left.
        dialog.dismiss();
        fragment.activityDialog = null;
        // Navigating from a fragment that is no longer added is skipped, and the tap then only
        // closes the prompt.
        if (!fragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Nothing else goes into the bundle.
        bundle.putBoolean("autoResumeDarslogDraft", true);
        ViewUtils.findNavController(fragment).navigate(2131362182, bundle);
    }
}
