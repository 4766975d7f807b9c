/*
 * Runs EmojiCompat over an EditText's text as the user types. Once emoji data has loaded,
 * onTextChanged processes only the newly inserted range. While loading is still pending, it
 * registers one lazily created ReformatWatcher as an init callback instead. The static
 * reformatText processes the whole text and puts the selection back, and the enabled flag and the
 * edit-mode check let processing be switched off.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Checked on every text change; false skips all emoji processing.
     */
    public boolean enabled;
    public ReformatWatcher watcher;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    /**
     * Does nothing unless loadState is 1 and the view exists and is attached. The selection is
     * read before processing and written back afterwards, so the caret or range ends where it was.
     */
    public static void reformatText(EditText editText, int loadState) {
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        EmojiCompat emojiCompatManager = EmojiCompat.get();
        emojiCompatManager.process(editableText, 0, editableText == null ? 0 : editableText.length());
        // If only one end is valid (not negative), the selection collapses to that single offset.
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editableText, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionEnd);
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText editText = this.editText;
        if (editText.isInEditMode()) {
            return;
        }
        if (!this.enabled) {
            return;
        }
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        // Changes that remove more than they add, such as deletions, are left alone, and so is
        // text that cannot carry spans.
        if (before > count || !(s instanceof Spannable)) {
            return;
        }
        int loadState = EmojiCompat.get().getLoadState();
        // For load states 0 and 3 the same watcher instance is reused across calls; it is created
        // only the first time.
        if (loadState == 0 || loadState == 3) {
            EmojiCompat emojiCompatManager = EmojiCompat.get();
            ReformatWatcher reformatWatcher = this.watcher;
            if (reformatWatcher == null) {
                reformatWatcher = new ReformatWatcher(editText);
                this.watcher = reformatWatcher;
            }
            emojiCompatManager.registerInitCallback(reformatWatcher);
            return;
        }
        if (loadState != 1) {
            return;
        }
        Spannable spannable = (Spannable) s;
        // Only the inserted range is processed: start 5 with count 3 covers offsets 5 up to, but
        // not including, 8.
        EmojiCompat.get().process(spannable, start, count + start);
    }
}
