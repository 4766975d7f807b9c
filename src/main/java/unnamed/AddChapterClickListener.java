/*
 * Flips a shared open/closed flag on each click and mirrors it on the list's visibility and on the
 * button's selected state. The dialog, fragment and mode arguments are stored but not used by
 * onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.SingleBookExamFragment;

/**
 * The time picker's "ranges" button: shows or hides the list of blocked time ranges under the
 * pickers. The shared flag remembers whether the list is open.
 */
public final class AddChapterClickListener implements View.OnClickListener {
    public final CleanupState state;
    public final Dialog dialog;
    public final RecyclerView recyclerView;
    public final SingleBookExamFragment fragment;
    public final View button;
    public final int mode;

    public AddChapterClickListener(CleanupState state, Dialog dialog, RecyclerView recyclerView, SingleBookExamFragment fragment, View button, int mode) {
        this.state = state;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The new state is the opposite of the stored one. Because the flag lives in a
        // CleanupState that can be shared, a new listener built on the same state carries on from
        // the last state.
        boolean open = !this.state.value;
        this.state.value = open;
        // GONE, not INVISIBLE, so a closed list takes up no space under the pickers.
        this.recyclerView.setVisibility(open ? View.VISIBLE : View.GONE);
        // The selected state follows the flag, so the button's look matches whether the list is
        // open.
        this.button.setSelected(open);
    }
}
