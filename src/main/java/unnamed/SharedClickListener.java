/*
 * Close-button handler: it dismisses the EduCodeFragment it holds, whatever the kind and whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

/**
 * Click on a dialog's close button: the dialog goes away.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final EduCodeFragment dialog;

    public SharedClickListener(int kind, EduCodeFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
