/*
 * Runs one of two deferred actions on a QuizAnalysisFragment, chosen by the kind given at
 * construction. Kind 0 saves the fragment state. Any other kind may trigger the start-time click
 * handler.
 */
package unnamed;

import ir.privitra.app.QuizAnalysisFragment;

public final class QuizAnalysisRunnable implements Runnable {
    public final int type;
    public final QuizAnalysisFragment fragment;

    public QuizAnalysisRunnable(QuizAnalysisFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        QuizAnalysisFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Does nothing when binding is null.
                if (fragment.binding != null) {
                    fragment.saveState();
                    return;
                }
                return;
            default:
                // Acts only when a binding exists, chapters are loaded and data is not yet loaded;
                // otherwise the run does nothing.
                if (fragment.binding != null && fragment.chaptersLoaded && !fragment.dataLoaded) {
                    fragment.onStartTimeClick();
                    return;
                }
                return;
        }
    }
}
