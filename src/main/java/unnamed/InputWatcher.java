/*
 * Turns Persian and Arabic-Indic digits in a login field into ASCII digits as they are typed, and
 * for the phone field drops a shown error. afterTextChanged replaces only the first such digit it
 * finds and returns. The replacement runs the watcher again, and that nested call handles the rest
 * of the text. Only the call that finds no such digit reaches the error handling.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches the login inputs, by kind: 1 the SMS code (the code screen's FragmentBinding), 2 the
 * phone number (LoginBinding). Persian and Arabic-Indic digits typed on a Persian keyboard are
 * turned into ASCII digits, which is what the code and phone checks accept; for the phone number a
 * shown error is cleared once the text changes, so the next tap checks the new number.
 */
public final class InputWatcher implements TextWatcher {
    /**
     * Either 1 or 2. Only 2 reaches the error clearing, and only then is binding cast to
     * LoginBinding.
     */
    public final int kind;
    public final Object binding;

    public InputWatcher(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        for (int i = 0; i < editable.length(); i++) {
            char c = editable.charAt(i);
            char ascii;
            if (c >= '\u06F0' && c <= '\u06F9') {
                // The digit is its offset from the block's zero, so U+06F7 minus U+06F0 is 7, and
                // '0' + 7 gives '7'.
                ascii = (char) ('0' + (c - '\u06F0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                ascii = (char) ('0' + (c - '\u0660'));
            } else {
                continue;
            }
            // Replacing calls this watcher again; the text then has one foreign digit fewer.
            editable.replace(i, i + 1, String.valueOf(ascii));
            // The nested call has already converted the rest of the text and run the error check,
            // so this call must not go on over the rewritten text.
            return;
        }
        if (this.kind == 2) {
            TextInputLayout inputLayout = ((LoginBinding) this.binding).inputLayout;
            // Checking isErrorEnabled first means ordinary typing, with no error shown, never
            // touches the layout.
            if (inputLayout != null && inputLayout.isErrorEnabled()) {
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
            }
        }
    }
}
