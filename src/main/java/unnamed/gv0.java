/*
 * Wraps an editor's input connection so that deletes go through EmojiCompat first. Only when
 * EmojiCompat declines does the delete fall back to the wrapped connection.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** An input connection that deletes a whole emoji where a delete would cut one. */
public class gv0 extends InputConnectionWrapper {

    public final EditText editText;

    public gv0(EditText editText, InputConnection connection, EditorInfo outAttrs) {
        // Passing false makes the wrapper immutable, so its target cannot be swapped later through
        // setTarget.
        super(connection, false);
        this.editText = editText;
        // The editor info is changed only when EmojiCompat has been configured; otherwise outAttrs
        // stays as given.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // When EmojiCompat handles the delete, super is skipped; the final false means the lengths
        // count chars.
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Here true means the lengths count code points instead of chars.
        return EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
