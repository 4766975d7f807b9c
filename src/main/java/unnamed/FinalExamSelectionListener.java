/*
 * One object answers three callbacks and acts only through the fragment's fields and methods.
 * pendingSave links a permission request to the save that waits for it, onComplete ends the forced
 * grade choice, and onMenuItemClick opens the grade card.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ir.privitra.app.FinalExamBooksFragment;

import java.io.File;

/**
 * Listener of the final-exam books fragment: the storage-permission result, the end of the forced
 * grade selection and the toolbar's "select grade" item.
 */
public final class FinalExamSelectionListener implements ActivityResultCallback, Updatable, Toolbar.OnMenuItemClickListener {
    public final FinalExamBooksFragment fragment;

    public FinalExamSelectionListener(FinalExamBooksFragment finalExamBooksFragment) {
        this.fragment = finalExamBooksFragment;
    }

    // Storage permission answered: the save that waited for it is run, or dropped when refused.
    @Override
    public final void onActivityResult(Object result) {
        FinalExamBooksFragment fragment = this.fragment;
        LabelPair pending = fragment.pendingSave;
        // pendingSave is cleared before anything else, so a second result for the same request
        // finds nothing to run.
        fragment.pendingSave = null;
        if (pending == null) {
            return;
        }
        // The result is compared with Boolean.TRUE, so anything but a granted true, null included,
        // counts as refused.
        if (Boolean.TRUE.equals(result)) {
            fragment.savePdfFile((File) pending.first, (String) pending.second);
        } else {
            Toast.makeText(fragment.requireContext(), "\u0628\u062f\u0648\u0646 \u0645\u062c\u0648\u0632 \u062f\u0633\u062a\u0631\u0633\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a.", 1).show();
        }
    }

    // The grade dialog saved a grade: the dialog, which its "force" mode keeps open, is closed and
    // the hidden content is shown and built for it.
    @Override
    public final void onComplete() {
        FinalExamBooksFragment fragment = this.fragment;
        // The child manager is searched only while the fragment is added; the sheet tagged "force"
        // is dismissed only if it is a DialogFragment.
        if (fragment.isAdded()) {
            Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag("force");
            if (sheet instanceof DialogFragment) {
                ((DialogFragment) sheet).dismiss();
            }
        }
        // With the binding gone nothing is shown, and the grade fields below are left unchanged
        // too.
        if (fragment.binding == null) {
            return;
        }
        ((FrameLayout) fragment.getBinding().root).setVisibility(0);
        // lastGrade takes the app's current grade, and both selectedGrade and pendingGrade start
        // from the saved final-exam grade before setupViews runs.
        FinalExamBooksFragment.lastGrade = AppSettings.getCurrentGrade();
        int saved = FinalExamBooksFragment.getSavedFinalExamGrade();
        fragment.selectedGrade = saved;
        fragment.pendingGrade = saved;
        fragment.setupViews();
    }

    // The toolbar item opens the grade card.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FinalExamBooksFragment fragment = this.fragment;
        // Any other item gets false, meaning it was not handled here, so the toolbar can pass it
        // on.
        if (item.getItemId() != fragment.menuItemId) {
            return false;
        }
        fragment.setupGradeSelector();
        // The card height is adjusted only after setupGradeSelector has run.
        fragment.adjustCardHeight(true);
        return true;
    }
}
