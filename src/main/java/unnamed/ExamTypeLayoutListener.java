/*
 * Every layout change of the view it listens to calls the dialog's updateLayout, whatever the old
 * and new bounds are and whatever kind holds.
 */
package unnamed;

import android.view.View;

/** Re-applies the exam-type dialog's collapse whenever its root is laid out again (kind 1). */
public final class ExamTypeLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final ExamTypeDialogFragment dialog;

    public ExamTypeLayoutListener(int kind, ExamTypeDialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.dialog.updateLayout();
    }
}
