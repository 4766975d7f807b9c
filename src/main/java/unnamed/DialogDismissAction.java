/*
 * Clears the weekly planning fragment's reference to a secondary dialog when that dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ir.privitra.app.WeeklyPlanningFragment;

/**
 * Forgets the weekly planning's secondary dialog once it is dismissed (kind 0), unless another
 * dialog has taken its place meanwhile.
 */
public final class DialogDismissAction implements DialogInterface.OnDismissListener {
    public final WeeklyPlanningFragment fragment;
    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissAction(WeeklyPlanningFragment fragment, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Identity check: if the fragment already points to a newer dialog, dismissing this older
        // one must not wipe that reference.
        if (this.fragment.secondaryDialog == this.dialog) {
            this.fragment.secondaryDialog = null;
        }
    }
}
