/*
 * An EmojiCompat init callback that hands one edit text to EditTextWatcher.reformatText once
 * loading has succeeded.
 */
package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Waits for EmojiCompat to finish loading, then processes the emoji already typed into the edit
 * text. The edit text is held weakly, so a view gone by then is skipped.
 */
public final class ReformatWatcher extends EmojiCompat.InitCallback {
    public final Reference<EditText> editTextRef;

    public ReformatWatcher(EditText editText) {
        // Held weakly so that a pending EmojiCompat load does not keep the view alive.
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        // 1 is EmojiCompat's LOAD_STATE_SUCCEEDED.
        EditTextWatcher.reformatText(this.editTextRef.get(), 1);
    }
}
