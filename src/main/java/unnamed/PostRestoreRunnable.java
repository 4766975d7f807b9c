/*
 * Posted for once the views exist. run reads the fragment's binding at run time and applies one of
 * the two stored positions from the draft JSON.
 */
package unnamed;

import ir.privitra.app.SingleBookExamFragment;

import org.json.JSONObject;

/**
 * Scroll positions of a restored draft, applied once the views are laid out: 0 the form's scroll
 * offset, 1 the chapter list's first visible position.
 */
public final class PostRestoreRunnable implements Runnable {
    public final SingleBookExamFragment fragment;
    public final JSONObject state;
    public final int mode;

    public PostRestoreRunnable(SingleBookExamFragment fragment, JSONObject state, int mode) {
        this.fragment = fragment;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SingleBookExamBinding binding = this.fragment.binding;
        // The binding is null once the view is gone, so a late run does nothing.
        if (binding == null) {
            return;
        }
        // Any mode other than 0 takes the chapter branch.
        if (this.mode == 0) {
            // optInt yields 0 when the key is missing.
            binding.scrollView.scrollTo(0, this.state.optInt("stepScrollY"));
        } else {
            int position = this.state.optInt("chapterPosition");
            // Negative values become 0, so -1 scrolls to the first chapter.
            binding.chapterRecycler.scrollToPosition(position >= 0 ? position : 0);
        }
    }
}
