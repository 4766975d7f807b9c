/*
 * Handles a click on one of the exam-type dialog's buttons: the cancel button only dismisses, and
 * the other passes the dialog's exam id, title and chosen type to the exam list fragment's
 * navigation as arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ir.privitra.app.FinalExamFragment;
import ir.privitra.app.FinalExamTabsFragment;

/**
 * The exam-type dialog's buttons: 0 closes it; 1 opens the exam, as a timed exam (show type 2,
 * the title followed by ",minutes") when the first type is chosen, else to view it (type 1). The
 * row is remembered so the list refreshes it on return.
 */
public final class ExamTypeButtonListener implements View.OnClickListener {
    public final ExamTypeDialogFragment dialog;
    public final int which;

    public ExamTypeButtonListener(ExamTypeDialogFragment dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        ExamTypeDialogFragment dialog = this.dialog;
        if (this.which == 0) {
            dialog.dismiss();
            return;
        }
        // The list fragment is reached through its static instance. When it is missing or detached
        // the dialog only closes, since navigation needs an attached fragment's controller.
        FinalExamFragment list = FinalExamFragment.instance;
        if (list == null || !list.isAdded()) {
            dialog.dismiss();
            return;
        }
        if (list.examAdapter != null) {
            list.examAdapter.selectedIndex = dialog.examIndex;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", FinalExamTabsFragment.finalExamId);
        bundle.putInt("final_exam_id", dialog.examId);
        // With the timed type the duration rides in the title, e.g. title "Final" and 90 minutes
        // give "Final,90"; otherwise the title is sent unchanged.
        bundle.putString("title", dialog.examType ? dialog.examTitle + "," + dialog.durationMinutes : dialog.examTitle);
        bundle.putInt("show_type", dialog.examType ? 2 : 1);
        dialog.dismiss();
        NavHostFragment.findNavController(list).navigate(2131361880, bundle);
    }
}
