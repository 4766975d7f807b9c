/*
 * Each instance is bound to one button by kind. It moves fragment.lastStatus, the index of the
 * question shown, and then calls showQuestion to redraw. showQuestion is static, so
 * ExamSaveClickListener reuses it after advancing. The loading flag and the question list gate
 * every move; only kind 5 works regardless of them.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.ShowFinalExamFragment;
import ir.privitra.app.model.req.Item;
import ir.privitra.app.model.res.Question;

import java.util.List;

/**
 * Buttons of the final exam screen, chosen by kind. In review (mode 4): 0 the next question, 1
 * the previous one, 2 the last one. In grading (mode 3): 3 the previous question, 4 the last one
 * (the submit button, ExamSaveClickListener, goes to the next). 5 hides the mode 2 timer's
 * digits, or shows them again, for a student whom the running clock distracts.
 */
public final class ExamClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFieldHolder binding;
    public final ShowFinalExamFragment fragment;

    public ExamClickListener(int kind, SearchFieldHolder binding, ShowFinalExamFragment fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShowFinalExamFragment fragment = this.fragment;
        if (kind == 5) {
            View timer = binding.timerText;
            // Alpha toggles between 0 and 1, so the view keeps its place in the layout while
            // hidden.
            timer.setAlpha(timer.getAlpha() == 0f ? 1f : 0f);
            return;
        }
        // Nothing to move through while the questions are still loading, or when there are none.
        if (fragment.loading || fragment.questions == null || fragment.questions.isEmpty()) {
            return;
        }
        // Index of the last question: with 10 questions this is 9.
        int last = fragment.getQuestions().size() - 1;
        switch (kind) {
            // Kind 0 stops at the last question, so at index 9 of 10 nothing happens.
            case 0:
                if (fragment.lastStatus >= last) {
                    return;
                }
                fragment.lastStatus++;
                break;
            case 1:
            // Kinds 1 and 3 both step back and stop at the first question, index 0.
            case 3:
                if (fragment.lastStatus <= 0) {
                    return;
                }
                fragment.lastStatus--;
                break;
            // Kinds 2 and 4 jump to the last question; when already there, nothing is redrawn.
            default:
                if (fragment.lastStatus == last) {
                    return;
                }
                fragment.lastStatus = last;
                break;
        }
        showQuestion(binding, fragment);
    }

    /**
     * Shows the question at lastStatus: "سوال n/total" and the grade given "x از point" (whole
     * numbers without ".0"). While grading, the step buttons that still fit under the question's
     * point are shown.
     */
    public static void showQuestion(SearchFieldHolder binding, ShowFinalExamFragment fragment) {
        List questions = fragment.getQuestions();
        // getStudentGrades needs one entry per question in the same order, since both lists are
        // read at lastStatus.
        Question question = (Question) questions.get(fragment.lastStatus);
        double earned = ((Item) fragment.getStudentGrades().get(fragment.lastStatus)).getId2();
        binding.questionText.setText("\u0633\u0648\u0627\u0644 " + question.getQuestion_number() + "/" + questions.size());
        // Removing ".0" turns "3.0 از 5.0" into "3 از 5".
        binding.scoreText.setText(StringUtilsKt.replaceString(earned + " \u0627\u0632 " + question.getPoint(), ".0", ""));
        if (fragment.mode == 3) {
            Double point = question.getPoint();
            // The points still open on this question are passed on: point 5 with 3 earned gives 2,
            // and a missing point counts as 0.
            fragment.updateProgressStars((point != null ? point : 0.0) - earned);
        }
    }
}
