/*
 * kind picks the role: as an Action, invoke clears a SupportMessageAdapter's loadingMore; as a
 * Retrofit Callback, it handles one payments page for a PaymentsFragment. owner is cast to
 * whichever type the method needs, so a mismatch throws ClassCastException.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.PaymentsFragment;
import ir.privitra.app.model.res.Payment;
import ir.privitra.app.model.res.PaymentsData;
import ir.privitra.app.model.res.PaymentsRes;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Paged lists, by kind. 2: the support messages adapter may ask for its next page again (its
 * loading flag is cleared). 5: a page of the payments list answered: the page's payments are
 * added (page 1 replaces the list), the page count is worked out from the total and the page
 * size, and the empty card or, after a failure on an empty list, the retry card is shown.
 */
public final class PageCallback implements Action, Callback {
    public final int page;
    public final int kind;
    public final Object owner;

    public PageCallback(Object owner, int kind) {
        this(0, kind, owner);
    }

    public PageCallback(int page, int kind, Object owner) {
        this.page = page;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ((SupportMessageAdapter) this.owner).loadingMore = false;
        return Unit.INSTANCE;
    }

    @Override
    public void onResponse(Call call, Response response) {
        PaymentsFragment fragment = (PaymentsFragment) this.owner;
        // Cleared before the lifecycle check, so a late answer never leaves loading set and
        // PagingScrollListener keeps asking for pages.
        fragment.loading = false;
        FragmentBinding binding = fragment.binding;
        // A paused fragment or a missing view drops the answer; lastPage is not raised, so the
        // page can be asked for again.
        if (!fragment.resumed || binding == null) {
            return;
        }
        hideProgress(binding);
        // A failed status, a null body and null data all take the retry path below.
        PaymentsRes body = response.isSuccessful() ? (PaymentsRes) response.body() : null;
        PaymentsData data = body != null ? body.getData() : null;
        if (data == null) {
            showRetry(fragment, binding);
            return;
        }
        List<Payment> payments = data.getPayments();
        int page = this.page;
        if (page == 1) {
            // Counted before clearing, so the adapter is told exactly how many rows went.
            int old = fragment.items.size();
            fragment.items.clear();
            if (old > 0) {
                fragment.paymentsAdapter.notifyItemRangeRemoved(0, old);
            }
        }
        // Rows are added only for page 1 or a page past lastPage, so a repeated or late answer for
        // a page already shown adds nothing.
        if (payments != null && !payments.isEmpty() && (page == 1 || page > fragment.lastPage)) {
            int start = fragment.items.size();
            fragment.items.addAll(payments);
            fragment.paymentsAdapter.notifyItemRangeInserted(start, payments.size());
        }
        // lastPage never shrinks: with lastPage 3, a late page 2 leaves it at 3.
        fragment.lastPage = Math.max(fragment.lastPage, page);
        Integer count = data.getCount();
        Integer perPage = data.getPer_page();
        // Without a count, or with per_page 0 or less, the total falls back to this page, which
        // stops further paging.
        if (count != null && perPage != null && perPage > 0) {
            // 25 payments of 10 a page make 3 pages.
            fragment.totalPages = (count + perPage - 1) / perPage;
        } else {
            fragment.totalPages = page;
        }
        fragment.firstLoad = false;
        fragment.showEmptyState(page);
    }

    @Override
    public void onFailure(Call call, Throwable thrown) {
        PaymentsFragment fragment = (PaymentsFragment) this.owner;
        // As in onResponse, loading is cleared before the lifecycle check.
        fragment.loading = false;
        FragmentBinding binding = fragment.binding;
        if (!fragment.resumed || binding == null) {
            return;
        }
        hideProgress(binding);
        showRetry(fragment, binding);
    }

    /**
     * Both spinners go and the list shows, whatever the outcome.
     */
    private static void hideProgress(FragmentBinding binding) {
        ((View) binding.progressBar).setVisibility(View.GONE);
        ((View) binding.pageProgressBar).setVisibility(View.GONE);
        ((View) binding.recyclerView).setVisibility(View.VISIBLE);
    }

    /** Only an empty list gives way to the retry card; loaded rows stay on screen. */
    private static void showRetry(PaymentsFragment fragment, FragmentBinding binding) {
        if (fragment.items.isEmpty()) {
            ((View) binding.recyclerView).setVisibility(View.GONE);
            ((View) binding.infoCard).setVisibility(View.VISIBLE);
        }
    }
}
