/*
 * Each instance is fixed to one kind at construction, and onClick switches on it. Nothing happens
 * while the fragment has no binding, so no branch can touch a missing view.
 */
package unnamed;

import android.view.View;

/**
 * Clicks of the chapter editor's form. Kind 0 adds a descriptive question row (type 2), kind 1 a
 * multiple-choice row (type 1); kinds 2 and 3 (the duration field and its end icon) open the
 * duration dialog; kind 4 (the end icon of the source field) opens the source list.
 */
public final class ChapterEditorFragment$NavClickListener implements View.OnClickListener {
    public final ChapterEditorFragment fragment;
    public final int kind;

    public ChapterEditorFragment$NavClickListener(ChapterEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChapterEditorFragment fragment = this.fragment;
        if (fragment.binding == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                // Adding a row changes the chapter, so the chapter is saved at once. The dialog
                // and drop-down branches change nothing yet and skip the save; any kind above 3
                // also falls into the drop-down branch.
                ChapterEditorFragment.addRow(fragment, null, 2, 1);
                fragment.saveChapter();
                return;
            case 1:
                ChapterEditorFragment.addRow(fragment, null, 1, 1);
                fragment.saveChapter();
                return;
            case 2:
            case 3:
                fragment.showDurationDialog();
                return;
            default:
                fragment.binding.typeInput.showDropDown();
                return;
        }
    }
}
