/*
 * Handles only the done action of one purchase fragment's field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's done action on the discount code field applies the code. */
public final class IndexedEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final PlanningPurchaseFragment fragment;

    public IndexedEditorActionListener(int kind, PlanningPurchaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Other actions return false, so TextView still applies its own handling to them.
            return false;
        }
        // While a purchase load or a code check is running, the press does nothing but is still
        // consumed. TextView's own done handling, which would close the keyboard, is therefore
        // skipped as well.
        if (!fragment.isLoading && !fragment.isDiscountChecking) {
            fragment.applyDiscountCode();
        }
        return true;
    }
}
