/*
 * Wraps two fragment actions as a no-argument callback that always returns Unit, whatever it did.
 */
package unnamed;

import ir.privitra.app.QuizAnalysisFragment;

import kotlin.Unit;

/**
 * Actions of the analysis screen, by kind: 3 starts the timer again (after the user agreed to
 * drop the time it held), 10 sends the analysis again (the retry of a failed submit).
 */
public final class QuizAnalysisAction implements Action {
    public final QuizAnalysisFragment fragment;
    public final int kind;

    public QuizAnalysisAction(QuizAnalysisFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 3 is treated as the retry, 10 included.
        if (this.kind == 3) {
            this.fragment.startTimer();
        } else if (this.fragment.binding != null) {
            new ActionClickListener3(this.fragment, 9).onClick(null);
        }
        return Unit.INSTANCE;
    }
}
