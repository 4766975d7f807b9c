/*
 * Works on the fragment's shared id sets. The item's runtime type picks the branch, and each
 * branch changes the sets and then runs savePreferences before the redraw. Items of any other type
 * touch nothing, and the result is Unit either way.
 */
package unnamed;

import ir.privitra.app.NewExamOrQuizFragment;

import kotlin.Unit;

/**
 * Applies what the hidden-books dialog reports to the exam/quiz screen: an education code (an
 * Integer) joins or leaves the extra grades; a book is shown again. The choices are saved and the
 * lists rebuilt.
 */
public final class IdResolver implements bf1 {
    public final int kind;
    public final NewExamOrQuizFragment fragment;

    public IdResolver(int kind, NewExamOrQuizFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item, Object state) {
        NewExamOrQuizFragment fragment = this.fragment;
        if (item instanceof Integer) {
            // Only Boolean.TRUE adds the code; false, null or any other state value removes it.
            if (Boolean.TRUE.equals(state)) {
                fragment.extraEduIds.add(item);
            } else {
                fragment.extraEduIds.remove(item);
            }
            fragment.savePreferences();
            fragment.refreshContent();
        } else if (item instanceof ExamBook) {
            Integer id = Integer.valueOf(((ExamBook) item).id);
            fragment.manuallyHiddenIds.remove(id);
            fragment.restoredAutoHiddenIds.add(id);
            fragment.savePreferences();
            fragment.rebuildLists();
        }
        return Unit.INSTANCE;
    }
}
