/*
 * Lets each chapter tab select its page in the multi-chapter pager.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import ir.privitra.app.ChapterMultiDetailsFragment;

/**
 * A tap on the tab at index (kind 0) shows that chapter's page.
 */
public final class ChapterTabClickListener implements View.OnClickListener {
    /**
     * The pager page this tab stands for, which is the chapter's index in the owner's list.
     */
    public final int index;
    public final int kind;
    public final ChapterMultiDetailsFragment fragment;

    public ChapterTabClickListener(int index, int kind, ChapterMultiDetailsFragment fragment) {
        this.index = index;
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * An animated scroll to the page; the pager's page-change callbacks then see the new position
     * and repaint the tabs.
     */
    @Override
    public final void onClick(View view) {
        ((ViewPager2) this.fragment.binding.vpChapters).setCurrentItem(this.index, true);
    }
}
