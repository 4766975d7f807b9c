/*
 * A small action bound to a NewExamOrQuizFragment and chosen by actionId. Id 0 returns a tag made
 * from the fragment's hash code with a fixed prefix. Ids 1 and 2 both refresh the grade check
 * states and then the buttons. Any other id returns Unit without doing anything.
 */
package unnamed;

import kotlin.Unit;

import ir.privitra.app.NewExamOrQuizFragment;

public final class ExamFragmentAction implements Action {
    public final int actionId;
    public final NewExamOrQuizFragment fragment;

    public ExamFragmentAction(NewExamOrQuizFragment newExamOrQuizFragment, int i) {
        this.actionId = i;
        this.fragment = newExamOrQuizFragment;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // The tag tells fragment instances apart only as far as their hash codes differ.
                return HashUtils.withPrefix(this.fragment.hashCode(), "NewExamOrQuizFragment-");
            case 1:
                this.fragment.updateGradeCheckStates();
                this.fragment.updateButtons();
                return Unit.INSTANCE;
            case 2:
                this.fragment.updateGradeCheckStates();
                this.fragment.updateButtons();
                return Unit.INSTANCE;
            // Any unlisted id (3, once the books have loaded) has no side effects.
            default:
                return Unit.INSTANCE;
        }
    }
}
