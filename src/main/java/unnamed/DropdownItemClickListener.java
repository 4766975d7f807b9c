/*
 * Reacts to a pick in one of the province, city or county dropdowns of FillProfileFragment. A pick
 * marks the row selected in that level's adapter, shows its name without filtering, and stores the
 * item's id on the fragment. The two upper levels also clear the ids below them, show the next
 * section, attach listeners built with the new id, and start loading the next level's options.
 * Position 0 only shows item 0's name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.MyItem;

import java.util.List;

/**
 * Handles a choice in one of three dropdowns. selector 0 drives the province, 1 the city and any
 * other value the county (each level shows the next one's row).
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Picks the switch branch; fixed for the life of the listener.
     */
    public final int selector;
    public final FillProfileBinding binding;
    /**
     * The items behind this dropdown, read with the clicked adapter position as index.
     */
    public final List items;
    /**
     * Receives the chosen ids and owns the adapters, bindings and loaders used here.
     */
    public final FillProfileFragment fragment;

    public DropdownItemClickListener(FillProfileBinding fillProfileBinding, List list, FillProfileFragment fillProfileFragment, int selector) {
        this.selector = selector;
        this.binding = fillProfileBinding;
        this.items = list;
        this.fragment = fillProfileFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        FillProfileFragment fillProfileFragment = this.fragment;
        List list = this.items;
        FillProfileBinding fillProfileBinding = this.binding;
        switch (this.selector) {
            case 0:
                // Position 0 only shows item 0's name; ids, adapter selection and sections stay
                // unchanged.
                if (position == 0) {
                    ((AutoCompleteTextView) fillProfileBinding.provinceInput).setText(((MyItem) list.get(0)).getName(), false);
                    return;
                }
                // The adapter must exist by now. Otherwise throwUninitialized is called, and if it
                // ever returned, throw null would raise a NullPointerException.
                DropdownAdapter optionAdapter = fillProfileFragment.provinceSource;
                if (optionAdapter == null) {
                    PlanningAlarmUtils.throwUninitialized("provinceDropdownAdapter");
                    throw null;
                }
                // Marks the chosen row in the adapter before the text is replaced.
                optionAdapter.selectPosition(position);
                ((AutoCompleteTextView) fillProfileBinding.provinceInput).setText(((MyItem) list.get(position)).getName(), false);
                Long id = ((MyItem) list.get(position)).getId();
                // An item with a null id changes only the selection and the text.
                if (id != null) {
                    // A new province invalidates both lower picks. countyId and cityId are
                    // cleared, section four is shown (0 is VISIBLE) and section five is hidden (8
                    // is GONE).
                    fillProfileFragment.provinceId = id;
                    FillProfileBinding fragmentBinding = fillProfileFragment.binding;
                    if (fragmentBinding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((LinearLayout) fragmentBinding.sectionFour).setVisibility(0);
                    FillProfileBinding fragmentBinding2 = fillProfileFragment.binding;
                    if (fragmentBinding2 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((LinearLayout) fragmentBinding2.sectionFive).setVisibility(8);
                    fillProfileFragment.countyId = null;
                    fillProfileFragment.cityId = null;
                    ((AutoCompleteTextView) fillProfileBinding.cityInput).setOnClickListener(new ClickHandler(fillProfileFragment, id, fillProfileBinding, 2));
                    ((TextInputLayout) fillProfileBinding.cityLayout).setEndIconOnClickListener(new EndIconClickListener(fillProfileBinding, 0));
                    // Starts loading city options last, after the ids and listeners have been
                    // reset for the new province.
                    fillProfileFragment.loadCities();
                    return;
                }
                return;
            case 1:
                // Same handling of position 0 as the first branch, on the city input.
                if (position == 0) {
                    ((AutoCompleteTextView) fillProfileBinding.cityInput).setText(((MyItem) list.get(0)).getName(), false);
                    return;
                }
                DropdownAdapter optionAdapter2 = fillProfileFragment.cityAdapter;
                if (optionAdapter2 == null) {
                    PlanningAlarmUtils.throwUninitialized("countyDropdownAdapter");
                    throw null;
                }
                // Uses the fragment's cityAdapter for this level.
                optionAdapter2.selectPosition(position);
                ((AutoCompleteTextView) fillProfileBinding.cityInput).setText(((MyItem) list.get(position)).getName(), false);
                Long id2 = ((MyItem) list.get(position)).getId();
                // Here the id goes into countyId and cityId is cleared. Section five is shown, the
                // county input and its end icon get new listeners built with this id, and
                // loadCounties runs.
                if (id2 != null) {
                    fillProfileFragment.countyId = id2;
                    fillProfileFragment.cityId = null;
                    FillProfileBinding fragmentBinding3 = fillProfileFragment.binding;
                    if (fragmentBinding3 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((LinearLayout) fragmentBinding3.sectionFive).setVisibility(0);
                    ((AutoCompleteTextView) fillProfileBinding.countyInput).setOnClickListener(new ClickListenerFactory(2, fillProfileFragment, id2));
                    ((TextInputLayout) fillProfileBinding.countyLayout).setEndIconOnClickListener(new EndIconClickListener(fillProfileBinding, 2));
                    fillProfileFragment.loadCounties();
                    return;
                }
                return;
            default:
                // The last level stores its id in cityId and shows or loads nothing further.
                if (position == 0) {
                    ((AutoCompleteTextView) fillProfileBinding.countyInput).setText(((MyItem) list.get(0)).getName(), false);
                    return;
                }
                DropdownAdapter optionAdapter3 = fillProfileFragment.countyAdapter;
                if (optionAdapter3 == null) {
                    PlanningAlarmUtils.throwUninitialized("districtDropdownAdapter");
                    throw null;
                }
                optionAdapter3.selectPosition(position);
                ((AutoCompleteTextView) fillProfileBinding.countyInput).setText(((MyItem) list.get(position)).getName(), false);
                Long id3 = ((MyItem) list.get(position)).getId();
                if (id3 != null) {
                    fillProfileFragment.cityId = id3;
                    return;
                }
                return;
        }
    }
}
