/*
 * Passes a long press on the final exam screen to the fragment, which shows its completed dialog
 * with a fixed text.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.ShowFinalExamFragment;

/**
 * A long press on the rotate icon of the final exam screen shows the reading guide again (its text
 * tells the student to do so).
 */
public final class ViewLongClickListener implements View.OnLongClickListener {
    public final ShowFinalExamFragment fragment;

    public ViewLongClickListener(ShowFinalExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        fragment.showCompletedDialog("\u0628\u0633\u062a\u0646");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
