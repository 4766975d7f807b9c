/*
 * Acts on each finished edit of one DiscountCodeDialog's field; beforeTextChanged and
 * onTextChanged are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The discount code field: a change hides the last error and refreshes the apply button.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final DiscountCodeDialog dialog;

    public InputTextWatcher(int mode, DiscountCodeDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ProductFragmentBinding views = this.dialog.binding;
        // Without a binding the dialog's views are not available, so nothing is done.
        if (views == null) {
            return;
        }
        views.errorText.setVisibility(View.GONE);
        // The error is hidden first, so refreshUi runs with it already gone.
        this.dialog.refreshUi();
    }
}
