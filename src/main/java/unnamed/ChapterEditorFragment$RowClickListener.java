/*
 * Bound to one row: it removes the row's root from the rows container and the row binding from the
 * fragment's rows list, so the views on screen and the list stay in step.
 */
package unnamed;

import android.view.View;

/**
 * The delete button of a question row: the row leaves the form and the chapter is saved. When the
 * last row is gone both add buttons show again, so either row type can be chosen anew.
 */
public final class ChapterEditorFragment$RowClickListener implements View.OnClickListener {
    public final ChapterEditorFragment fragment;
    public final QuestionRowBinding row;
    public final int type;
    public final int kind;

    public ChapterEditorFragment$RowClickListener(ChapterEditorFragment fragment, QuestionRowBinding row, int type, int kind) {
        this.fragment = fragment;
        this.row = row;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChapterEditorFragment fragment = this.fragment;
        ChapterEditorBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.rowsContainer.removeView(this.row.root);
        fragment.rows.remove(this.row);
        // Checked after the removal: with rows a and b, deleting b leaves a, so the buttons stay
        // as they are; deleting a then empties the list and shows both buttons.
        if (fragment.rows.isEmpty()) {
            binding.typeButtonOne.setVisibility(View.VISIBLE);
            binding.typeButtonTwo.setVisibility(View.VISIBLE);
        }
        fragment.saveChapter();
    }
}
