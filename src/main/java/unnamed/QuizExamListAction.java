/*
 * A no-argument action whose result depends only on kind: a string key for kind 1, and Unit with
 * no other effect for the rest.
 */
package unnamed;

import ir.privitra.app.QuizExamAnalysisListFragment;

/**
 * kind 1 yields the fragment's request key; kind 0 runs when the list request has finished.
 */
public final class QuizExamListAction implements Action {
    public final QuizExamAnalysisListFragment fragment;
    public final int kind;

    public QuizExamListAction(QuizExamAnalysisListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The key includes the fragment's hashCode, so two fragment instances normally get
                // different keys.
                return "QuizExamAnalysisListFragment-" + this.fragment.hashCode();
            // Every kind other than 1 only returns Unit; no other work is done.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
