/*
 * Retry handler of the final exam screen; hiding the clicked button first stops repeated taps from
 * starting several loads.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.ShowFinalExamFragment;

/**
 * Retry button of the final exam screen after a failed load: kind 2 loads the questions again,
 * kind 3 the review (the student's answers and the key).
 */
public final class ShowExamClickListener implements View.OnClickListener {
    public final ShowFinalExamFragment fragment;
    public final int kind;

    public ShowExamClickListener(ShowFinalExamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The button goes until the new request fails too.
        view.setVisibility(View.GONE);
        // Only kind 2 reloads the questions; every other kind reloads the review.
        switch (kind) {
            case 2:
                fragment.loadQuestions();
                return;
            default:
                fragment.loadReview();
                return;
        }
    }
}
