/*
 * Works with PageCallback through the PaymentsFragment's loading, lastPage and totalPages fields:
 * a qualifying downward scroll calls loadPage for lastPage + 1, and the callback updates lastPage
 * and totalPages and clears loading when it answers.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.PaymentsFragment;

/**
 * Loads the next page when a downward scroll brings the last rows into view, while no load is
 * running and pages remain.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    /** Rows from the end at which the next page is asked for. */
    public static final int THRESHOLD = 3;

    public final int kind;
    public final PaymentsFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PagingScrollListener(int kind, PaymentsFragment fragment, LinearLayoutManager layoutManager) {
        this.kind = kind;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || fragment.loading) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int count = layoutManager.getItemCount();
        // With 20 rows, seeing position 17 or later triggers the next page, since 17 >= 20 - 3.
        if (lastVisible >= count - THRESHOLD && fragment.lastPage < fragment.totalPages) {
            fragment.loadPage(fragment.lastPage + 1);
        }
    }
}
