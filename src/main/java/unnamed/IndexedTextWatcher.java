/*
 * Reacts to edits of the discount code field once each change is complete; the before and during
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Discount code field of the planning purchase dialog: an edit hides the last error and updates
 * the apply button (enabled again once the text differs from the applied code).
 */
public final class IndexedTextWatcher implements TextWatcher {
    public final int kind;
    public final PlanningPurchaseFragment fragment;

    public IndexedTextWatcher(int kind, PlanningPurchaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        PlanningPurchaseBinding binding = fragment.binding;
        // A null binding means the fragment's views are gone, so a late edit is ignored.
        if (binding == null) {
            return;
        }
        ((TextView) binding.codeErrorText).setVisibility(View.GONE);
        // The error is hidden before the price display is refreshed, so the refresh never shows a
        // stale error.
        fragment.updatePriceDisplay();
    }
}
