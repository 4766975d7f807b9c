/*
 * Turns each user check in the chapter editor's type group into fragment.type, then saves the
 * chapter and refreshes the navigation button. The isUpdating flag on the fragment is the shared
 * state that separates user checks from checks made while the form is being filled.
 */
package unnamed;

import android.widget.RadioGroup;

/**
 * The chapter editor's study-type radio group: a check made by the user sets the type (1 for the
 * first radio button, 2 for the second, 0 when cleared) and saves the chapter. Checks made while
 * the form is being filled from the stored chapter change nothing.
 */
public final class ChapterEditorFragment$TypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final ChapterEditorFragment fragment;

    public ChapterEditorFragment$TypeCheckListener(int kind, ChapterEditorFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ChapterEditorFragment fragment = this.fragment;
        // While the fragment fills the form from the stored chapter, checking a button would
        // otherwise overwrite the type and save it again, so this returns before anything changes.
        if (fragment.isUpdating) {
            return;
        }
        // Any id other than the two buttons' ids, including the -1 that RadioGroup reports when
        // cleared, falls through to type 0.
        if (checkedId == 2131362731) {
            fragment.type = 1;
        } else if (checkedId == 2131362732) {
            fragment.type = 2;
        } else {
            fragment.type = 0;
        }
        // Both calls read fragment.type, so it has to be assigned above before either runs.
        fragment.saveChapter();
        fragment.updateNavButton();
    }
}
