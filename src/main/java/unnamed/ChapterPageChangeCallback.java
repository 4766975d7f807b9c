/*
 * Keeps the multi-chapter screen's tab and button state in step with the pager and saves the
 * current page with the draft.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import ir.privitra.app.ChapterMultiDetailsFragment;

/**
 * Repaints the tabs and buttons for the selected page (kind 0). Outside the initial setup the new
 * page is saved with the draft.
 */
public final class ChapterPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ChapterMultiDetailsFragment fragment;

    public ChapterPageChangeCallback(int kind, ChapterMultiDetailsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        ChapterMultiDetailsFragment fragment = this.fragment;
        // A page event that arrives while the fragment has no binding does nothing, since both
        // calls below use its views.
        if (fragment.binding == null) {
            return;
        }
        // Buttons are repainted even during setup, so the first page shown gets correct buttons.
        fragment.updatePageButtons(position);
        // isUpdating is set while the screen restores its state, so setting the restored page
        // doesn't write the draft again.
        if (!fragment.isUpdating) {
            fragment.saveChapters();
        }
    }
}
