/*
 * Builds the chapter editor pages shown in the multi-chapter pager, one per entry of the owner's
 * chapter list.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ir.privitra.app.ChapterMultiDetailsFragment;

/**
 * One ChapterEditorFragment page per chapter of the owner's list. Each page gets its index, whether
 * it is the only chapter, and the study's total time.
 */
public final class ChapterPagerAdapter extends FragmentStateAdapter {
    public final ChapterMultiDetailsFragment owner;

    public ChapterPagerAdapter(ChapterMultiDetailsFragment owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each page receives only its index and not the chapter itself, so the editor looks its
        // chapter up in the owner's list by position.
        ChapterEditorFragment editor = new ChapterEditorFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Computed when the page is created; for example, a list of one chapter gives true and a
        // list of three gives false.
        args.putBoolean("is_only", this.owner.chapters.size() == 1);
        args.putLong("total_time", this.owner.totalTime);
        editor.setArguments(args);
        return editor;
    }

    @Override
    public final int getItemCount() {
        // The page count follows owner.chapters, so the list has to be filled before the pager
        // asks for its pages.
        return this.owner.chapters.size();
    }
}
