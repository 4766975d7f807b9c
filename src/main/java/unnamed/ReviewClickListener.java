package unnamed;

import android.view.View;

import ir.privitra.app.ShowFinalExamFragment;

/**
 * The close button of the final exam screen while the timed exam runs (kind 1): asks whether to
 * leave the exam or to end it.
 */
public final class ReviewClickListener implements View.OnClickListener {
    public final ShowFinalExamFragment fragment;
    public final int kind;

    public ReviewClickListener(ShowFinalExamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.showFinishDialog();
    }
}
