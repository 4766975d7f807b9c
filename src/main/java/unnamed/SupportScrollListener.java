/*
 * A scroll listener on the support chat list that toggles the floating button in binding on every
 * scroll event. The check canScrollVertically(1) decides: true shows the button, false hides it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.SupportFragment;

/**
 * Shows the scroll-to-bottom button while the newest message is out of view and hides it once
 * the list can no longer scroll down (kind 1).
 */
public final class SupportScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final FragmentSupportBinding binding;
    public final SupportFragment fragment;

    public SupportScrollListener(int kind, FragmentSupportBinding binding, SupportFragment fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 1 is the downward direction: true while newer messages sit below the visible rows.
        if (recyclerView.canScrollVertically(1)) {
            // show and hide are called only when the button's visibility actually has to change,
            // not on every scroll event.
            if (!this.binding.fab.isShown()) {
                this.binding.fab.show();
            }
        } else if (this.binding.fab.isShown()) {
            this.binding.fab.hide();
        }
    }
}
