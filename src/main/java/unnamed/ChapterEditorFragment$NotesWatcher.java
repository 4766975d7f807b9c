/*
 * Only afterTextChanged does any work, and it runs once per edit, after the Editable already holds
 * the new text. The other two callbacks exist because TextWatcher requires them and are left
 * empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The chapter editor's notes field: every edit is saved into the chapter. */
public final class ChapterEditorFragment$NotesWatcher implements TextWatcher {
    public final int kind;
    public final ChapterEditorFragment fragment;

    public ChapterEditorFragment$NotesWatcher(int kind, ChapterEditorFragment fragment) {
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
        // saveChapter itself skips the edits made while the form is filled.
        this.fragment.saveChapter();
    }
}
