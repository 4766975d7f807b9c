/*
 * Clears the goal input's error as soon as the text changes, so an error stays only until the user
 * edits.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Kind 0: typing in the goal input clears the error shown under it. */
public final class GoalTextWatcher implements TextWatcher {

    public final GoalDialogBinding binding;
    public final int kind;

    public GoalTextWatcher(GoalDialogBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // kind is not read, so every edit clears the error. The two other callbacks do nothing.
        binding.inputLayout.setError(null);
    }
}
