/*
 * Any kind other than 0 takes the chapter branch. fragment is cast to the type its kind expects,
 * so a mismatched pair throws ClassCastException on the first back press.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import ir.privitra.app.AddStudyFragment;
import ir.privitra.app.ChapterMultiDetailsFragment;

/**
 * Back on a study screen, chosen by kind: 0 leaves the add-study screen with its draft saved;
 * 1 steps the chapter pages back one page, and leaves from the first page with the chapters saved.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object fragment;

    public BackPressCallback(int kind, Object fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.kind == 0) {
            AddStudyFragment fragment = (AddStudyFragment) this.fragment;
            fragment.saveState();
            // Disabled before navigating up so this callback stops catching back presses; the
            // chapter branch does the same.
            setEnabled(false);
            ViewUtils.findController(fragment).navigateUp();
            return;
        }
        ChapterMultiDetailsFragment fragment = (ChapterMultiDetailsFragment) this.fragment;
        ViewPager2 pages = (ViewPager2) fragment.binding.vpChapters;
        int page = pages.getCurrentItem();
        // Example: on page 2, back moves to page 1 and stays on the screen. Only page 0 saves the
        // chapters and leaves.
        if (page > 0) {
            pages.setCurrentItem(page - 1);
            return;
        }
        fragment.saveChapters();
        setEnabled(false);
        ViewUtils.findController(fragment).navigateUp();
    }
}
