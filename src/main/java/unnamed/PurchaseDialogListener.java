/*
 * Answers a dialog button click with one of two fragment actions, chosen by the kind fixed at
 * construction; the listener only holds the fragment and forwards to it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Confirm buttons of the planning purchase dialog's questions: 0 removes the applied discount
 * code (and closes the code card if it is open), 1 closes the purchase dialog.
 */
public final class PurchaseDialogListener implements DialogInterface.OnClickListener {
    public final PlanningPurchaseFragment fragment;
    public final int kind;

    public PurchaseDialogListener(PlanningPurchaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlanningPurchaseFragment fragment = this.fragment;
        // With no binding the click is dropped for either kind, before any fragment method runs.
        if (fragment.binding == null) {
            return;
        }
        switch (kind) {
            case 0:
                // The selection is reset first, then the card is collapsed with true.
                fragment.resetSelection();
                fragment.collapseDiscountCard(true);
                return;
            // Every kind other than 0 lands here, not only 1.
            default:
                fragment.dismiss();
                return;
        }
    }
}
