/*
 * One listener type serves three closing roles. Which callback the framework calls decides which
 * fields are read, so each constructor matches one role.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import ir.privitra.app.DashboardFragment;

/**
 * Closes a dialog. Built with a dialog, it is a view's click listener that dismisses that dialog
 * (the close buttons of the alarm and time sheets); built with a kind only, it is an alert
 * button that dismisses the alert it belongs to (the "ok", "cancel" and "no" buttons); built with
 * the dashboard and its goal dialog, it is that dialog's dismiss listener, which forgets the
 * dialog so a new one can be opened.
 */
public final class DialogDismissListener implements View.OnClickListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener {

    public final int kind;
    public final Object owner;
    /**
     * Null for the kind-only constructor; the view-click and dismiss callbacks are the ones that
     * read it.
     */
    public final Dialog dialog;

    public DialogDismissListener(int kind) {
        this(null, null, kind);
    }

    public DialogDismissListener(Dialog dialog, int kind) {
        this(null, dialog, kind);
    }

    public DialogDismissListener(Object owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses the dialog the framework passes in, not the stored one, so this path needs no
        // stored dialog.
        dialogInterface.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DashboardFragment fragment = (DashboardFragment) this.owner;
        // Compared by identity, so a goal dialog opened after this one keeps its reference.
        if (fragment.goalDialog == this.dialog) {
            fragment.goalDialog = null;
        }
    }
}
