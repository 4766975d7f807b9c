/*
 * Done-key listener for one DiscountCodeDialog; mode is stored only, and the dialog's applying
 * flag gates the request.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's done key on the discount code field applies the code.
 */
public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final DiscountCodeDialog dialog;

    public InputEditorActionListener(int mode, DiscountCodeDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is IME_ACTION_DONE, the action the field is set up with.
        if (actionId != 6) {
            return false;
        }
        // applying prevents a second request while one is running. The done key is consumed either
        // way, so TextView's own done handling is skipped.
        if (!this.dialog.applying) {
            this.dialog.applyDiscount();
        }
        return true;
    }
}
