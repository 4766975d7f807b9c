/*
 * Dismisses the result dialog from either close control.
 */
package unnamed;

import android.view.View;

/**
 * The two close controls of the quiz result dialog (kind 0 the close icon, kind 1 the close
 * button): both close the dialog.
 */
public final class ClickListener implements View.OnClickListener {
    public final ResultDialogFragment dialog;
    public final int kind;

    public ClickListener(ResultDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind isn't consulted: both controls do the same thing.
        dialog.dismiss();
    }
}
