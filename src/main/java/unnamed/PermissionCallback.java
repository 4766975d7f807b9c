/*
 * Registered for a permission request, it receives the answer as a boxed Boolean and acts only on
 * a refusal.
 */
package unnamed;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to the discount dialog's storage permission request. Nothing waits on a grant here;
 * a refusal is explained with a toast while the dialog is still shown.
 */
public final class PermissionCallback implements ActivityResultCallback {
    public final DiscountCodeDialog dialog;

    public PermissionCallback(DiscountCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onActivityResult(Object result) {
        // Unboxing assumes the result is a non-null Boolean.
        boolean granted = (Boolean) result;
        if (granted) {
            return;
        }
        DiscountCodeDialog dialog = this.dialog;
        // requireContext throws IllegalStateException when the dialog is not attached, so a result
        // that arrives after the dialog is gone shows nothing.
        if (dialog.isAdded()) {
            Toast.makeText(dialog.requireContext(), "\u0628\u062f\u0648\u0646 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc\u060c \u0630\u062e\u06cc\u0631\u0647 \u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0645\u06a9\u0646 \u0646\u06cc\u0633\u062a.", Toast.LENGTH_LONG).show();
        }
    }
}
