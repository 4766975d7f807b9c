/*
 * Turns a click on a list row into a call to the fragment's onItemClicked, with the item's id and
 * whether it is an exam. tab decides which item type the row holds and so where the exam flag
 * comes from.
 */
package unnamed;

import ir.privitra.app.QuizExamAnalysisListFragment;

import kotlin.Unit;

/**
 * Click on a row of one of the analysis tabs: 0 the pending analyses (exams and quizzes mixed),
 * 1 the exams, 2 the quizzes. Opens the analysis details of the clicked item.
 */
public final class AnalysisItemClick implements ItemListener {
    public final QuizExamAnalysisListFragment fragment;
    public final int tab;

    public AnalysisItemClick(QuizExamAnalysisListFragment fragment, int tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.tab) {
            case 0:
                AnalysisSummaryItem summary = (AnalysisSummaryItem) item;
                // Mixed rows carry their own exam flag; on the other tabs it is implied by the
                // tab.
                this.fragment.onItemClicked(summary.id, summary.isExam);
                break;
            case 1:
                this.fragment.onItemClicked(((ExamAnalysisItem) item).id, true);
                break;
            // Any tab other than 0 or 1 is treated as the quiz tab, so the item there must be a
            // QuizAnalysisItem.
            default:
                this.fragment.onItemClicked(((QuizAnalysisItem) item).id, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
