/*
 * Only the back key is handled here; the fragment's two busy flags decide whether a release closes
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of the planning purchase dialog: closes it through onClose, which asks first when a
 * discount code is applied. Both halves of the press are consumed; the release acts.
 */
public final class IndexedKeyListener implements DialogInterface.OnKeyListener {
    public final PlanningPurchaseFragment fragment;
    public final int kind;

    public IndexedKeyListener(PlanningPurchaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys return false and keep the dialog's normal handling.
            return false;
        }
        // While a payment or code check is running the dialog stays.
        if (event.getAction() == KeyEvent.ACTION_UP && !fragment.isLoading && !fragment.isDiscountChecking) {
            fragment.onClose();
        }
        // Back is consumed on both down and up, including while busy, so the dialog's own back
        // handling, which would cancel it, never runs.
        return true;
    }
}
