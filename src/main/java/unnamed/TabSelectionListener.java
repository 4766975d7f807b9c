/*
 * Acts on the word-lessons tab strip only when a tab is selected; unselecting or reselecting does
 * nothing. The selected position moves the static pager, when there is one, and is saved under
 * "WordsCurrentFragmentPosition" in the app preferences.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import ir.privitra.app.Base;
import ir.privitra.app.WordsLessonsFragment;

/**
 * Tab strip of the word-lessons screen: a selected tab moves the pager to its page and the page
 * is remembered, so the screen reopens on it.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int mode;

    public TabSelectionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The pager is a static field that may be null; the position is still saved in that case.
        if (WordsLessonsFragment.pager != null) {
            WordsLessonsFragment.pager.setCurrentItem(position);
        }
        Base base = Base.instance;
        // apply writes the preference asynchronously, so saving the selection does not wait for
        // storage.
        AppSettings.getPrefs().edit().putInt("WordsCurrentFragmentPosition", position).apply();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    // Listeners of one mode are interchangeable, so the tab strip keeps only one of them.
    @Override
    public final boolean equals(Object other) {
        return other instanceof TabSelectionListener && ((TabSelectionListener) other).mode == this.mode;
    }

    @Override
    public final int hashCode() {
        // Listeners that are equal hash alike because the mode itself is the hash.
        return this.mode;
    }
}
