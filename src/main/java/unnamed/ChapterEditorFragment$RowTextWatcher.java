/*
 * Tied to one row and its type, so validateRow checks only the row being edited; afterTextChanged
 * is the only callback that does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The fields of one question row: each edit checks the row again and saves the chapter. */
public final class ChapterEditorFragment$RowTextWatcher implements TextWatcher {
    public final QuestionRowBinding row;
    public final int type;
    public final ChapterEditorFragment fragment;

    public ChapterEditorFragment$RowTextWatcher(QuestionRowBinding row, int type, ChapterEditorFragment fragment) {
        this.row = row;
        this.type = type;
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
        // On every edit of this row's fields, the row is validated first and the chapter is saved
        // after it.
        this.fragment.validateRow(this.row, this.type);
        this.fragment.saveChapter();
    }
}
