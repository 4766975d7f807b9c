/*
 * Holds the EditText being toggled; refreshIcon walks up from it to the nearest TextInputLayout.
 */
package unnamed;

import android.view.ViewParent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password visibility toggle of a text field (MultiActionClickListener kind 10): the field
 * whose text is shown or masked, and the end icon that follows its state.
 */
public final class PasswordToggleHolder {
    public EditText editText;

    /** Redraws the toggle icon of the field's TextInputLayout for the new state. */
    public final void refreshIcon() {
        ViewParent parent = editText != null ? editText.getParent() : null;
        // Ends at the first TextInputLayout, or at null when editText is unset or none is above
        // it, and then nothing is refreshed.
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((TextInputLayout) parent).refreshEndIconDrawableState();
        }
    }
}
