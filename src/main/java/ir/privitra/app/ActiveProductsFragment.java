/*
 * Shows the student's active products in a list built entirely in code, with a progress bar, an
 * empty card and an error card stacked over it in one FrameLayout. Loading is a chain of two
 * requests. reloadProducts fetches today's day, and showToday then fetches the products and hands
 * that day to the products callback. Both calls are registered under requestTag, so onDestroyView
 * can cancel them together. Every method that touches views first checks that binding is non-null,
 * because answers can arrive after the view is gone.
 */
package ir.privitra.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.Action;
import unnamed.SubscriptionItem;
import unnamed.ApiClient;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.CallRegistry;
import unnamed.ContentAdapter;
import unnamed.Controller;
import unnamed.DispatchHolder;
import unnamed.LazyValue;
import unnamed.MultiActionClickListener;
import unnamed.OffsetBitSetInput;
import unnamed.StatsViewModel;
import unnamed.ViewUtils;

/**
 * The student's active products: the planning subscription (with the days it has left, counted
 * from the server's today) and the permanent products, newest purchase first. The planning row can
 * be renewed from the Darslog screen.
 */
public final class ActiveProductsFragment extends BaseFragment {
    /** The key under which today's day is kept in StatsViewModel. */
    public static final String TODAY_CATEGORY = "active-products";

    /** The screen's views. */
    public static final class Views {
        /**
         * The views are stored as Object and cast at each use, so every read must cast to the type
         * onCreateView stored: FrameLayout for root, then ProgressBar, RecyclerView, and
         * MaterialCardView for both cards.
         */
        public Object root;
        public Object progressBar;
        public Object recyclerView;
        public Object emptyCard;
        public Object errorCard;
    }

    /**
     * Set at the end of onCreateView and cleared in onDestroyView. reloadProducts and showError
     * return early while it is null, so a late answer never reaches a destroyed view.
     */
    public Views binding;
    /**
     * onViewCreated hands this same list instance to ContentAdapter, so rows have to be changed in
     * place rather than by assigning a new list.
     */
    public final ArrayList<SubscriptionItem> items = new ArrayList<>();
    public ContentAdapter adapter;
    /** While false, late answers leave the views alone. */
    public boolean active;
    /**
     * Stops reloadProducts from starting a second chain while one is in flight. It is set when a
     * chain starts.
     */
    public boolean loading;
    /**
     * The Action builds the StatsViewModel through a ViewModelProvider scoped to this fragment,
     * which returns the same instance for this owner every time, so the value outlives the
     * fragment's views.
     */
    public final LazyValue viewModel = new LazyValue(new Action() {
        @Override
        public Object invoke() {
            return new ViewModelProvider(ActiveProductsFragment.this).get(StatsViewModel.class);
        }
    });

    /** The creation time of a purchase ("yyyy-MM-dd HH:mm:ss" or a date), null when unreadable. */
    public static Long parseTimestamp(String text) {
        // A null text gives null here instead of failing in trim below.
        if (text == null) {
            return null;
        }
        // The patterns are tried in order. A text with a space between day and time matches the
        // first. One with a T fails the first at the T and matches the second. A bare day fails
        // both and matches the third, which gives midnight of that day.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // DateFormat.parse(String) reads from the start and ignores trailing text, so a
                // text that only begins with a match is still accepted. The millis are computed in
                // the device's default time zone.
                return Long.valueOf(new SimpleDateFormat(pattern, Locale.US).parse(text.trim()).getTime());
            } catch (ParseException e) {
                // The next pattern is tried.
            }
        }
        // No pattern matched, so callers must be ready for a missing time.
        return null;
    }

    /** The key this screen's calls are registered under. */
    public final String requestTag() {
        // hashCode makes the tag differ per fragment instance, so cancelling one screen's calls
        // leaves another instance's calls running.
        return "ActiveProductsFragment-" + hashCode();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        // 16dp in pixels for the card padding: at a density of 2.0 this is 32.
        int padding = (int) (16.0f * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);

        RecyclerView list = new RecyclerView(context);
        // Orientation 1 is vertical, and false keeps the items in their given order.
        list.setLayoutManager(new LinearLayoutManager(context, 1, false));
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the list, so the FrameLayout draws it on top, and the two cards added later
        // draw above both.
        ProgressBar progress = new ProgressBar(context);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        MaterialCardView emptyCard = new MaterialCardView(context);
        TextView emptyText = new TextView(context);
        emptyText.setPadding(padding, padding, padding, padding);
        emptyText.setText("\u0645\u062d\u0635\u0648\u0644 \u0641\u0639\u0627\u0644\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f.");
        emptyCard.addView(emptyText);
        // 8 is View.GONE, so both cards start hidden and only the list and progress bar take part
        // in the first layout.
        emptyCard.setVisibility(8);
        root.addView(emptyCard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        MaterialCardView errorCard = new MaterialCardView(context);
        LinearLayout errorContent = new LinearLayout(context);
        errorContent.setOrientation(LinearLayout.VERTICAL);
        errorContent.setPadding(padding, padding, padding, padding);
        TextView errorText = new TextView(context);
        errorText.setText("\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f. \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.");
        errorContent.addView(errorText);
        MaterialButton retry = new MaterialButton(context);
        retry.setText("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647");
        retry.setOnClickListener(new MultiActionClickListener(1, this));
        errorContent.addView(retry);
        errorCard.addView(errorContent);
        // Hidden like the empty card. showError is what makes it visible.
        errorCard.setVisibility(8);
        root.addView(errorCard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Views views = new Views();
        views.root = root;
        views.progressBar = progress;
        views.recyclerView = list;
        views.emptyCard = emptyCard;
        views.errorCard = errorCard;
        // Assigned last, so binding is non-null only once every view it refers to exists.
        this.binding = views;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.active = true;
        // The adapter wraps the shared items list, so whatever is put into that list is what the
        // rows show.
        this.adapter = new ContentAdapter(this.items, new Controller(0, this, ActiveProductsFragment.class, "renewPlanning", "renewPlanning()V", 0, 11));
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        // The first load starts only after the adapter is attached.
        reloadProducts();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.active = false;
        // Cleared before the calls are cancelled, so a callback already on its way finds a null
        // binding and changes nothing.
        this.binding = null;
        // Cancels both the today request and the products request, because both are registered
        // under this tag.
        AppContainer.getCallRegistry().cancel(requestTag());
    }

    /**
     * Asks the server for today's day (the planning's days left are counted from it), then for the
     * products.
     */
    public final void reloadProducts() {
        // A repeated call while loading, or a call after the view is gone, starts nothing.
        if (this.loading || this.binding == null) {
            return;
        }
        this.loading = true;
        ((ProgressBar) this.binding.progressBar).setVisibility(0);
        ((MaterialCardView) this.binding.errorCard).setVisibility(8);
        ((MaterialCardView) this.binding.emptyCard).setVisibility(8);
        CallRegistry calls = AppContainer.getCallRegistry();
        ApiClient client = AppContainer.getApiClient();
        // The request carries the stored authorization header. It is registered under the tag
        // before enqueue, so onDestroyView can cancel it even before it is sent.
        retrofit2.Call call = client.service.getToday(AppSettings.getAuthorizationHeader());
        calls.register(requestTag(), call);
        call.enqueue(new DispatchHolder(29, this, TODAY_CATEGORY));
    }

    /** Today's day is known: the products follow, their days left counted from it. */
    public final void showToday(Long today, String category) {
        CallRegistry calls = AppContainer.getCallRegistry();
        ApiClient client = AppContainer.getApiClient();
        // Registered under the same tag as the first request, so it is cancelled with the view
        // too.
        retrofit2.Call call = client.service.getActiveProducts(AppSettings.getAuthorizationHeader());
        calls.register(requestTag(), call);
        // today is unboxed here, so it must not be null. Its value goes to the products callback,
        // from which the planning's days left are counted.
        call.enqueue(new OffsetBitSetInput(this, today.longValue(), 1));
    }

    /**
     * Hides the progress bar, the list and the empty card, leaving only the error card with its
     * retry button.
     */
    public final void showError() {
        // May be reached by a late answer after onDestroyView, when the null binding makes it a
        // no-op.
        if (this.binding == null) {
            return;
        }
        ((ProgressBar) this.binding.progressBar).setVisibility(8);
        ((RecyclerView) this.binding.recyclerView).setVisibility(8);
        ((MaterialCardView) this.binding.emptyCard).setVisibility(8);
        ((MaterialCardView) this.binding.errorCard).setVisibility(0);
    }

    /** The session is no longer valid: the student signs in again. */
    public final void onUnauthorized() {
        // The error card is shown before navigating away.
        showError();
        ViewUtils.findController(this).navigate(2131362507, null, null);
    }

    /** The planning row's renew button: the planning is bought on the Darslog screen. */
    public final void renewPlanning() {
        ViewUtils.findController(this).navigate(R.id.darslogFragment);
    }
}
