/*
 * Drives grading forward: each tap advances lastStatus and redraws through
 * ExamClickListener.showQuestion until the last question, where the dialog takes over.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.ShowFinalExamFragment;

/**
 * The submit button while grading: the grade of the question is kept and the next question is
 * shown; at the last question the end-of-grading dialog opens, with fromExam telling whether the
 * exam was just taken (and so has no saved result yet).
 */
public final class ExamSaveClickListener implements View.OnClickListener {
    public final SearchFieldHolder binding;
    public final ShowFinalExamFragment fragment;
    public final boolean fromExam;

    public ExamSaveClickListener(SearchFieldHolder binding, ShowFinalExamFragment fragment, boolean fromExam) {
        this.binding = binding;
        this.fragment = fragment;
        this.fromExam = fromExam;
    }

    @Override
    public final void onClick(View view) {
        ShowFinalExamFragment fragment = this.fragment;
        if (fragment.loading || fragment.questions == null) {
            return;
        }
        // With 10 questions, taps at indices 0 to 8 advance, and a tap at 9 opens the dialog.
        if (fragment.lastStatus < fragment.getQuestions().size() - 1) {
            fragment.lastStatus++;
            ExamClickListener.showQuestion(binding, fragment);
            return;
        }
        fragment.showScoreDialog(fromExam);
    }
}
