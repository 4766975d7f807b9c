/*
 * Click handler for the final-exam grade picker, where type chooses the action: 0 applies the
 * pending grade, 1 clears the saved grade and falls back to the student's education value from
 * AppSettings, and any other value only calls adjustCardHeight(false). Each branch works on fields
 * and binding views of the given FinalExamBooksFragment, and both grade branches end with
 * selectGrade followed by adjustCardHeight(false).
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import ir.privitra.app.Base;
import ir.privitra.app.FinalExamBooksFragment;

public final class FinalExamClickListener2 implements View.OnClickListener {

    public final int type;

    public final FinalExamBooksFragment fragment;

    public FinalExamClickListener2(FinalExamBooksFragment finalExamBooksFragment, int type) {
        this.type = type;
        this.fragment = finalExamBooksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int gradeToSave;
        int type = this.type;
        FinalExamBooksFragment finalExamBooksFragment = this.fragment;
        switch (type) {
            case 0:
                // Applying is refused when the pending grade already equals the selected one; a
                // snackbar anchored to the select-grade button and shown in the root layout tells
                // the user instead, and nothing is saved.
                if (finalExamBooksFragment.pendingGrade == finalExamBooksFragment.selectedGrade) {
                    MaterialButton materialButton = (MaterialButton) finalExamBooksFragment.getBinding().selectGradeButton;
                    FrameLayout frameLayout = (FrameLayout) finalExamBooksFragment.getBinding().root;
                    frameLayout.getClass();
                    SnackbarHelper.show("پایه را تغییر دهید تا امکان اعمال کردن وجود داشته باشد", materialButton, frameLayout);
                    return;
                } else {
                    Base base = Base.instance;
                    // The pending grade is remembered under home_saved_final_exam_grade only while
                    // the summary checkbox is checked; otherwise -1 is stored, the same value the
                    // reset branch writes.
                    if (((MaterialCheckBox) finalExamBooksFragment.getBinding().selectGradeSummaryCheckBox).isChecked()) {
                        gradeToSave = finalExamBooksFragment.pendingGrade;
                    } else {
                        gradeToSave = -1;
                    }
                    AppSettings.putIntPref(gradeToSave, "home_saved_final_exam_grade");
                    finalExamBooksFragment.selectGrade(finalExamBooksFragment.pendingGrade);
                    finalExamBooksFragment.adjustCardHeight(false);
                    return;
                }
            case 1:
                Base base2 = Base.instance;
                AppSettings.putIntPref(-1, "home_saved_final_exam_grade");
                ((MaterialCheckBox) finalExamBooksFragment.getBinding().selectGradeSummaryCheckBox).setChecked(false);
                int studentEdu = AppSettings.getStudentEdu();
                // pendingGrade is set to the same value handed to selectGrade.
                finalExamBooksFragment.pendingGrade = studentEdu;
                finalExamBooksFragment.selectGrade(studentEdu);
                finalExamBooksFragment.adjustCardHeight(false);
                return;
            default:
                finalExamBooksFragment.adjustCardHeight(false);
                return;
        }
    }
}
