/*
 * Text watcher that acts only after each edit and ignores the before and during callbacks.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ir.privitra.app.SingleBookExamFragment;

/**
 * Watches the exam name field: each change refreshes the submit button and the draft.
 */
public final class TextWatchAdapter implements TextWatcher {
    public final int mode;
    public final SingleBookExamFragment fragment;

    public TextWatchAdapter(int mode, SingleBookExamFragment fragment) {
        this.mode = mode;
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
        // Runs on every change, each typed character included, so the button and the saved draft
        // both follow every keystroke.
        this.fragment.updateSubmitButton();
        this.fragment.saveState();
    }
}
