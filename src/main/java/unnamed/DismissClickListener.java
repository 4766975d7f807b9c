/*
 * Any click on the view it is set on dismisses the stored dialog. mode is kept but does not change
 * the behaviour.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog on click.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DismissClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
