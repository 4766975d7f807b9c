/*
 * Handles the back key for two dialogs, chosen by kind: 0 for DiscountCodeDialog, any other value
 * for PlanningPurchaseFragment. Both branches follow one rule. While an edit or card is showing,
 * back asks to remove it. Otherwise, if a discount is applied, back asks to close. With no
 * discount the key is not consumed, so default handling runs.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final int kind;
    public final DialogFragment host;

    public DialogKeyListener(DialogFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int kind = this.kind;
        DialogFragment host = this.host;

        switch (kind) {
            case 0: {
                DiscountCodeDialog discountCodeDialog = (DiscountCodeDialog) host;
                // 4 is KeyEvent.KEYCODE_BACK; every other key returns false and passes through.
                if (keyCode != 4) {
                    return false;
                }
                if (discountCodeDialog.editing) {
                    // 1 is KeyEvent.ACTION_UP. The down event is also consumed (true), so the
                    // dialog is not closed on press, and the prompt opens once per press, on
                    // release.
                    if (event.getAction() == 1) {
                        discountCodeDialog.confirmRemove();
                    }
                    return true;
                }
                if (discountCodeDialog.appliedDiscount == null) {
                    return false;
                }
                if (event.getAction() == 1) {
                    discountCodeDialog.confirmClose();
                }
                return true;
            }
            default: {
                PlanningPurchaseFragment planningFragment = (PlanningPurchaseFragment) host;
                if (keyCode != 4) {
                    kotlin.text.Regex dialogLog = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                    return false;
                }
                if (planningFragment.isCardShown) {
                    if (event.getAction() == 1) {
                        planningFragment.confirmRemoveDiscount();
                    }
                    return true;
                }
                // Returning false lets the dialog's own back handling close it.
                if (planningFragment.appliedDiscount == null) {
                    return false;
                }
                if (event.getAction() == 1) {
                    planningFragment.onClose();
                }
                return true;
            }
        }
    }
}
