/*
 * One class serves two dialogs. The view-click path works only for instances built with the
 * fragment constructor, and the dialog-button path only for those built with the discount-dialog
 * constructor, because each path casts owner to its own type. kind then picks between the two
 * buttons within each path.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import com.google.android.material.checkbox.MaterialCheckBox;
import ir.privitra.app.AddPlanningTaskFragment;

/**
 * Buttons of confirmation dialogs, by kind.
 * The reminder permission dialog of the add-task screen (ThemedDialog, fragment): 0 "sound only"
 * keeps the reminder but without the lock-screen alarm page, 1 "no reminder" unchecks it; both
 * close the dialog and submit the task again.
 * The discount dialog (DiscountCodeDialog): 0 removing the applied code confirmed, which clears it
 * and closes the code input; 1 closing confirmed, which clears the code and closes the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final ThemedDialog dialog;
    /**
     * Either the add-task fragment or the discount dialog, depending on which constructor ran.
     */
    public final Object owner;
    public final int kind;

    public DialogButtonListener(ThemedDialog dialog, AddPlanningTaskFragment fragment, int kind) {
        this.dialog = dialog;
        this.owner = fragment;
        this.kind = kind;
    }

    public DialogButtonListener(DiscountCodeDialog discountDialog, int kind) {
        // The discount path never reads dialog, so it stays null here.
        this.dialog = null;
        this.owner = discountDialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddPlanningTaskFragment fragment = (AddPlanningTaskFragment) this.owner;
        // Closing comes first for both kinds, before the checkbox change and the resubmit.
        this.dialog.dismiss();
        if (this.kind == 0) {
            fragment.showOnLockScreen = false;
            fragment.updateReminderCheckbox();
        } else {
            ((MaterialCheckBox) fragment.binding.reminderCheckBox).setChecked(false);
        }
        fragment.submitTask();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DiscountCodeDialog discountDialog = (DiscountCodeDialog) this.owner;
        if (this.kind == 0) {
            // Both kinds clear the input first. They differ only in how the dialog goes away:
            // animated for kind 0, immediate otherwise.
            discountDialog.resetInput();
            DiscountCodeDialog.animateDismiss(discountDialog);
        } else {
            discountDialog.resetInput();
            discountDialog.dismiss();
        }
    }
}
