/*
 * Builds its whole layout in code, requests the book's seasons in onViewCreated, and fills the
 * multi-choice list when the answer arrives, checking the rows that match the passed selection.
 * seasonIds and seasonNames are parallel lists whose index equals the row position, so onClick can
 * turn the checked positions back into ids and names. onDestroyView cancels the request and nulls
 * the view fields, and both callbacks stop at a null listView, so a late answer touches no view.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.model.res.SeasonItem;
import ir.privitra.app.model.res.SeasonsData;
import ir.privitra.app.model.res.SeasonsRes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet listing the seasons (chapters) of one book for a planning task. Arguments: bookId,
 * selectedIds (int[]) and selectedNames (string list) of the seasons already chosen. Confirming
 * hands the checked seasons back as the fragment result "planningSeasonsSelected", with
 * "seasonIds" (int[]) and "seasonNames" (string list) in list order.
 */
public final class SeasonPickerDialog extends BaseDialogFragment implements Callback<SeasonsRes>, View.OnClickListener {

    /**
     * Row i's season id; always the same length as seasonNames.
     */
    public final ArrayList<Integer> seasonIds = new ArrayList<>();

    public final ArrayList<String> seasonNames = new ArrayList<>();

    /**
     * Null before onCreateView and after onDestroyView, like the two fields below.
     */
    public ProgressBar progressBar;

    public TextView emptyText;

    public ListView listView;

    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    public Call<SeasonsRes> call;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        // 16 dp in pixels, e.g. 32 px at density 2.
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        title.setText("انتخاب فصل\u200cها");
        title.setTextSize(16.0f);
        root.addView(title);
        this.progressBar = new ProgressBar(inflater.getContext());
        root.addView(this.progressBar);
        this.emptyText = new TextView(inflater.getContext());
        // 8 is View.GONE; the text shows only on failure or on an empty result.
        this.emptyText.setVisibility(8);
        root.addView(this.emptyText);
        this.listView = new ListView(inflater.getContext());
        // Multiple choice keeps a checked state per row, which onClick reads back.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Full width (-1 is MATCH_PARENT) and a fixed 360 dp height; the button below is full
        // width and wraps its height (-2).
        root.addView(this.listView, new LinearLayout.LayoutParams(-1, (int) (360 * density)));
        MaterialButton confirm = new MaterialButton(inflater.getContext());
        confirm.setText("تأیید");
        confirm.setOnClickListener(this);
        root.addView(confirm, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read as a long and narrowed to int for the request; a missing key gives 0.
        long bookId = requireArguments().getLong("bookId");
        this.call = AppContainer.getApiClient().service.getBookSeasons((int) bookId, 1);
        // Retrofit hands the answer to this dialog's onResponse or onFailure.
        this.call.enqueue(this);
    }

    @Override
    public final void onDestroyView() {
        if (this.call != null) {
            // A cancelled call ends in onFailure, which ignores it because isCanceled is then
            // true.
            this.call.cancel();
        }
        this.progressBar = null;
        this.emptyText = null;
        this.listView = null;
        super.onDestroyView();
    }

    @Override
    public final void onResponse(Call<SeasonsRes> call, Response<SeasonsRes> response) {
        // The view was destroyed before the answer came.
        if (this.listView == null) {
            return;
        }
        this.progressBar.setVisibility(8);
        // Cleared so a repeated answer replaces the rows instead of adding to them.
        this.seasonIds.clear();
        this.seasonNames.clear();
        // An error status, a missing body or missing data all end in an empty list and the
        // not-found text.
        SeasonsRes body = response.isSuccessful() ? response.body() : null;
        SeasonsData data = body != null ? body.getData() : null;
        List<SeasonItem> books = data != null ? data.getBooks() : null;
        if (books != null) {
            for (SeasonItem item : books) {
                // Seasons without an id or with a blank name are left out.
                if (item != null && item.getId() != null && item.getName() != null && item.getName().trim().length() > 0) {
                    this.seasonIds.add(item.getId());
                    // Names are stored trimmed, so they compare equal to the trimmed
                    // selectedNames.
                    this.seasonNames.add(item.getName().trim());
                }
            }
        }
        // The adapter shows seasonNames itself, so row i and index i of seasonIds stay the same
        // season.
        this.listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, this.seasonNames));
        // Names decide the selection when any were passed, ids otherwise.
        Set<String> selectedNames = new HashSet<>();
        ArrayList<String> names = requireArguments().getStringArrayList("selectedNames");
        if (names != null) {
            for (String name : names) {
                selectedNames.add(name.trim());
            }
        }
        Set<Integer> selectedIds = new HashSet<>();
        int[] ids = requireArguments().getIntArray("selectedIds");
        if (ids != null) {
            for (int id : ids) {
                selectedIds.add(Integer.valueOf(id));
            }
        }
        for (int i = 0; i < this.seasonIds.size(); i++) {
            // Example: with selectedNames empty and selectedIds {12}, only the row whose id is 12
            // is checked; with selectedNames {"A"} the ids are ignored and only a row named "A" is
            // checked.
            boolean selected = !selectedNames.isEmpty() ? selectedNames.contains(this.seasonNames.get(i)) : selectedIds.contains(this.seasonIds.get(i));
            this.listView.setItemChecked(i, selected);
        }
        // The list stays in place but empty, and the text says why.
        if (this.seasonIds.isEmpty()) {
            this.emptyText.setVisibility(0);
            this.emptyText.setText("فصلی برای این کتاب یافت نشد.");
        }
    }

    @Override
    public final void onFailure(Call<SeasonsRes> call, Throwable t) {
        // There is no view to update, or the failure is the cancel from onDestroyView.
        if (this.listView == null || call.isCanceled()) {
            return;
        }
        this.progressBar.setVisibility(8);
        this.emptyText.setVisibility(0);
        this.emptyText.setText("خطا در دریافت فصل\u200cها");
    }

    /** The confirm button: hands back the checked seasons and closes. */
    @Override
    public final void onClick(View view) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // Once the view is gone nothing counts as checked, so the result is empty.
        SparseBooleanArray checked = this.listView != null ? this.listView.getCheckedItemPositions() : null;
        for (int i = 0; i < this.seasonIds.size(); i++) {
            // Positions never touched read as false.
            if (checked != null && checked.get(i)) {
                ids.add(this.seasonIds.get(i));
                names.add(this.seasonNames.get(i));
            }
        }
        // Bundle needs a primitive array, so the boxed ids are unboxed.
        int[] idArray = new int[ids.size()];
        for (int i = 0; i < idArray.length; i++) {
            idArray[i] = ids.get(i).intValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("seasonIds", idArray);
        bundle.putStringArrayList("seasonNames", names);
        // Sent through the parent fragment manager, where the listener for this key must be
        // registered; the dialog closes right after.
        getParentFragmentManager().setFragmentResult("planningSeasonsSelected", bundle);
        dismiss();
    }
}
