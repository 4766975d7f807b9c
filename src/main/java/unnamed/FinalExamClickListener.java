/*
 * Click listener that passes every click to the fragment's showScoreDialog, using the flag fixed
 * when it was built.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.ShowFinalExamFragment;

public final class FinalExamClickListener implements View.OnClickListener {
    public final ShowFinalExamFragment fragment;
    public final boolean flag;

    public FinalExamClickListener(ShowFinalExamFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        fragment.showScoreDialog(flag);
    }
}
