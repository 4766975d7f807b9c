/*
 * Runs the purchase action only after two checks on the dialog pass.
 */
package unnamed;

import android.view.View;

/**
 * The continue button of the purchase dialog: with a package chosen and no code check running,
 * the purchase starts.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final int mode;
    public final DiscountCodeDialog dialog;
    public final Action action;

    public ContinueClickListener(int mode, DiscountCodeDialog dialog, Action action) {
        this.mode = mode;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A click is ignored while a discount code is being applied or while no package is chosen;
        // the action runs only when both checks pass.
        if (this.dialog.applying || this.dialog.getSelectedItem() == null) {
            return;
        }
        this.action.invoke();
    }
}
