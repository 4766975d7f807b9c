package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Waits for emoji support to finish loading, then runs emoji processing over the whole text of the
 * input once. The input is held weakly, so a waiting callback does not keep a closed screen alive.
 */
public final class ReformatWatcher extends EmojiCompat.InitCallback {

    public final WeakReference<EditText> editTextRef;

    public ReformatWatcher(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EditTextWatcher.reformatText(editTextRef.get(), 1);
    }
}
