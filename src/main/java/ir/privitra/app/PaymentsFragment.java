/*
 * Shows the user's payments as a list loaded page by page from a cached server call. onViewCreated
 * wires the adapter over the shared items list, adds a paging scroll listener and a button
 * listener, then loads page 1. loadPage uses the loading flag so that only one request runs at a
 * time, switches the progress indicators, and registers the call under requestKey so that onPause
 * can cancel it. showEmptyState shows the empty card only when page 1 came back with no items.
 */
package ir.privitra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.FragmentBinding;
import unnamed.Logger2;
import unnamed.PaymentsListType;
import unnamed.MultiActionClickListener;
import unnamed.IndexedFunction;
import unnamed.CachedCall;
import unnamed.PaymentsLoader;
import unnamed.CallRegistry;
import unnamed.PagingScrollListener;
import unnamed.AppContainer;
import unnamed.BaseFragment;
import unnamed.MultiTypeAdapter;
import unnamed.PlanningAlarmUtils;
import unnamed.ViewBindings;
import unnamed.ApiClient;
import unnamed.CacheFirst;
import unnamed.AppSettings;
import unnamed.LazyValue;
import unnamed.PageCallback;

public final class PaymentsFragment extends BaseFragment {
    public FragmentBinding binding;

    /**
     * Lazily computed key under which each page request is registered and, in onPause, cancelled.
     */
    public final LazyValue requestKey;
    public boolean resumed;

    /**
     * The adapter wraps this same list, so loadPage and showEmptyState read its emptiness to
     * choose between the full-screen state and the inline state.
     */
    public final ArrayList<Object> items;
    public MultiTypeAdapter paymentsAdapter;
    public int totalPages;
    /**
     * Set by loadPage to block overlapping requests. This class only sets it; it is never cleared
     * in this class.
     */
    public boolean loading;
    public boolean firstLoad;
    public int lastPage;

    public PaymentsFragment() {
        requestKey = new LazyValue(new IndexedFunction(16, this));
        resumed = true;
        items = new ArrayList<>();
        firstLoad = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558503, container, false);
        // visibility tracks the id being looked up, so the error below names the first missing
        // view.
        int visibility = 2131362016;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362016);
        if (materialButton != null) {
            visibility = 2131362254;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362254);
            if (materialCardView != null) {
                visibility = 2131362261;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362261);
                if (materialCardView2 != null) {
                    visibility = 2131362703;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362703);
                    if (progressBar != null) {
                        visibility = 2131362704;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, 2131362704);
                        if (progressBar2 != null) {
                            visibility = 2131362741;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362741);
                            if (recyclerView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                FragmentBinding fragmentPaymentsBinding = new FragmentBinding(constraintLayout, materialButton, materialCardView, materialCardView2, progressBar, progressBar2, recyclerView, 9);
                                this.binding = fragmentPaymentsBinding;
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String strValueOf = "Missing required view with ID: ";
        String name = view.getResources().getResourceName(visibility);
        String strValueOf2 = strValueOf.concat(name);
        Logger2.error(strValueOf2);
        // On a missing view, the error is logged and a null view is returned, with binding left
        // unset.
        return null;
    }

    @Override
    public final void onPause() {
        // The key is read through requestKey so that the cancel targets exactly the call that
        // loadPage registered.
        resumed = false;
        MainActivity mainActivity = MainActivity.instance;
        AppContainer.getCallRegistry().cancel((String) this.requestKey.getValue());
        // The request is cancelled before the binding is dropped in onDestroyView.
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding stays null until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.resumed = true;
        // Created again for each new view over the retained items list, so rows loaded earlier
        // survive a view rebuild.
        this.paymentsAdapter = new MultiTypeAdapter(this.items);
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        FragmentBinding fragmentPaymentsBinding = this.binding;

        RecyclerView recyclerView = (RecyclerView) fragmentPaymentsBinding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        MultiTypeAdapter multiTypeAdapter = this.paymentsAdapter;
        if (multiTypeAdapter != null) {
            recyclerView.setAdapter(multiTypeAdapter);
            // The scroll listener receives the fragment and the layout manager used for the list.
            recyclerView.addOnScrollListener(new PagingScrollListener(0, this, linearLayoutManager));
            FragmentBinding fragmentPaymentsBinding2 = this.binding;

            MaterialButton materialButton = (MaterialButton) fragmentPaymentsBinding2.actionButton;
            materialButton.setOnClickListener(new MultiActionClickListener(11, this));
            // Always requests page 1. If items already hold rows, loadPage uses the inline
            // progress bar instead of hiding the list.
            loadPage(1);
        } else {
            PlanningAlarmUtils.throwUninitialized("paymentsAdapter");
            throw null;
        }
    }

    public final void loadPage(int page) {
        // Returns without doing anything while a request is marked loading, or for page 0 or
        // below.
        if (this.loading || page < 1) {
            return;
        }
        this.loading = true;
        FragmentBinding fragmentPaymentsBinding = this.binding;

        MaterialCardView materialCardView = (MaterialCardView) fragmentPaymentsBinding.emptyCard;
        // Both cards get visibility 8 at the start of every load, clearing any earlier empty or
        // info state.
        materialCardView.setVisibility(8);
        FragmentBinding fragmentPaymentsBinding2 = this.binding;

        MaterialCardView materialCardView2 = (MaterialCardView) fragmentPaymentsBinding2.infoCard;
        materialCardView2.setVisibility(8);
        // The first page shows the full-screen progress, later pages the inline one
        if (page == 1 && this.items.isEmpty()) {
            FragmentBinding fragmentPaymentsBinding3 = this.binding;

            ProgressBar progressBar = (ProgressBar) fragmentPaymentsBinding3.progressBar;
            progressBar.setVisibility(0);
            FragmentBinding fragmentPaymentsBinding4 = this.binding;

            RecyclerView recyclerView = (RecyclerView) fragmentPaymentsBinding4.recyclerView;
            recyclerView.setVisibility(8);
        } else {
            // Later pages, and page 1 when items already has rows, set visibility 0 only on the
            // page progress bar and leave the list as it is.
            FragmentBinding fragmentPaymentsBinding5 = this.binding;

            ProgressBar progressBar2 = (ProgressBar) fragmentPaymentsBinding5.pageProgressBar;
            progressBar2.setVisibility(0);
        }

        final MainActivity mainActivity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        String requestKey = (String) this.requestKey.getValue();

        final ApiClient apiClient = AppContainer.getApiClient();
        Base base = Base.instance;
        String authorizationHeader = AppSettings.getAuthorizationHeader();

        StringBuilder sb = new StringBuilder();
        sb.append(page);
        // The cache key combines the authorization header with "payments:" and the page number;
        // for example, page 3 gives "payments:3". Different users and pages therefore get separate
        // cache entries.
        String cacheKey = ApiClient.cacheKey(authorizationHeader, "payments:" + sb);
        Type type = new PaymentsListType().type;
        PaymentsLoader loader = new PaymentsLoader(apiClient, authorizationHeader, page, 0);
        // PaymentsLoader performs the network request for this page; the cached call wraps it
        // under the CacheFirst policy and the PaymentsListType result type.
        CachedCall inner = apiClient.cachedCall(cacheKey, type, CacheFirst.INSTANCE, loader);
        logger.register(requestKey, inner);
        // PageCallback receives the requested page and the fragment, so the response can be
        // matched to its page.
        PageCallback callback = new PageCallback(page, 5, this);
        inner.enqueue(callback);
    }

    /**
     * Acts only when page 1 produced no rows. It gives the list and the info card visibility 8 and
     * the empty card visibility 0; for other pages, or when rows exist, it does nothing.
     */
    public final void showEmptyState(int page) {
        if (page == 1 && this.items.isEmpty()) {
            FragmentBinding fragmentPaymentsBinding = this.binding;

            RecyclerView recyclerView = (RecyclerView) fragmentPaymentsBinding.recyclerView;
            recyclerView.setVisibility(8);
            FragmentBinding fragmentPaymentsBinding2 = this.binding;

            MaterialCardView materialCardView = (MaterialCardView) fragmentPaymentsBinding2.infoCard;
            materialCardView.setVisibility(8);
            FragmentBinding fragmentPaymentsBinding3 = this.binding;

            MaterialCardView materialCardView2 = (MaterialCardView) fragmentPaymentsBinding3.emptyCard;
            materialCardView2.setVisibility(0);
        }
    }
}
