/*
 * Handles Retrofit results for a profile form; kind picks which request is being answered. Kind 0
 * loads the student's saved profile; 1, 2 and any other value load the option lists for the
 * cityInput, countyInput and provinceInput dropdowns. A loaded profile is copied into the
 * fragment's binding: fields that already have values are locked, and the number of filled fields
 * is saved to the "completed_p_count" preference. A list response gets a placeholder first item, a
 * DropdownAdapter stored on the fragment, and an opened dropdown. Every binding access re-reads
 * fragment.binding, so it must be set while a response or failure arrives.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.Base;
import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.MyItem;
import ir.privitra.app.model.res.ProvincesRes;
import ir.privitra.app.model.res.StudentProfileRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class FillProfileCallback extends BaseCallback {
    /**
     * Selects the branch in both callbacks. It has to match the request this callback was attached
     * to, because the cases write into different inputs and fragment fields.
     */
    public final int kind;
    public final FillProfileFragment fragment;

    public FillProfileCallback(FillProfileFragment fillProfileFragment, String str, Action action, int i) {
        super(str, action, true);
        this.kind = i;
        this.fragment = fillProfileFragment;
    }

    /**
     * On failure, kind 0 leaves the profile screen by navigating up without showing a message. The
     * other kinds only turn off the loading state of their own input.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = this.kind;
        FillProfileFragment fillProfileFragment = this.fragment;
        switch (i) {
            case 0:
                MainActivity mainActivity = MainActivity.instance;
                AppContainer.getMainActivity().navController.navigateUp();
                return;
            case 1:
                // Kind 1 pairs with cityInput, kind 2 with countyInput and the default with
                // provinceInput, the same pairing onResponse uses.
                FillProfileBinding fillProfileBinding = fillProfileFragment.binding;
                if (fillProfileBinding != null) {
                    ViewUtils.setInputLoading((AutoCompleteTextView) fillProfileBinding.cityInput, false);
                    return;
                } else {
                    // throwUninitialized reports the missing binding. The throw null after it runs
                    // only if that call returns, and then raises a NullPointerException.
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
            case 2:
                FillProfileBinding fillProfileBinding2 = fillProfileFragment.binding;
                if (fillProfileBinding2 != null) {
                    ViewUtils.setInputLoading((AutoCompleteTextView) fillProfileBinding2.countyInput, false);
                    return;
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
            default:
                FillProfileBinding fillProfileBinding3 = fillProfileFragment.binding;
                if (fillProfileBinding3 != null) {
                    ViewUtils.setInputLoading((AutoCompleteTextView) fillProfileBinding3.provinceInput, false);
                    return;
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    /**
     * A non-successful HTTP status and a null body are handled differently. For kind 0 a failed
     * status shows an error message and navigates up, while a null body only leaves loading turned
     * off. The list kinds return quietly in both cases.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        final ProvincesRes provincesRes;
        final ProvincesRes provincesRes2;
        final ProvincesRes provincesRes3;
        int i = this.kind;
        final FillProfileFragment fillProfileFragment = this.fragment;
        // The result is unused; the call only forces a NullPointerException when call is null.
        call.getClass();
        switch (i) {
            case 0:
                // Loading is turned off before the status check, so it ends on both success and
                // failure.
                fillProfileFragment.setLoading(false);
                if (!response.raw().isSuccessful()) {
                    MainActivity mainActivity = MainActivity.instance;
                    // Shows an error message before navigating up, so the user is not left on an
                    // empty form.
                    AppContainer.showMessage(0, 28, "خطایی رخ داد!", "به پشتیبانی اطلاع دهید!");
                    AppContainer.getMainActivity().navController.navigateUp();
                    return;
                }
                StudentProfileRes studentProfileRes = (StudentProfileRes) response.body();
                if (studentProfileRes != null) {
                    // The locals below are named differently from the binding fields they hold:
                    // districtInput holds binding.countyInput and countyInput holds
                    // binding.cityInput. County data therefore goes into cityInput and district
                    // data into countyInput.
                    FillProfileBinding fillProfileBinding = fillProfileFragment.binding;
                    if (fillProfileBinding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    AutoCompleteTextView districtInput = (AutoCompleteTextView) fillProfileBinding.countyInput;
                    AutoCompleteTextView countyInput = (AutoCompleteTextView) fillProfileBinding.cityInput;
                    TextView birthdayNote = (TextView) fillProfileBinding.statusText;
                    RadioButton gender2Radio = (RadioButton) fillProfileBinding.secondRadioButton;
                    RadioButton gender1Radio = (RadioButton) fillProfileBinding.firstRadioButton;
                    AutoCompleteTextView birthdayInput = (AutoCompleteTextView) fillProfileBinding.birthDateInput;
                    // The phone field gets "0" prepended to the stored number; the first and last
                    // name fields get the stored names as they are.
                    TextView genderNote = (TextView) fillProfileBinding.countText;
                    ((EditText) fillProfileBinding.thirdEditText).setText("0" + studentProfileRes.getPhone_number());
                    ((EditText) fillProfileBinding.firstEditText).setText(studentProfileRes.getFirst_name());
                    ((EditText) fillProfileBinding.secondEditText).setText(studentProfileRes.getLast_name());
                    // Tallies the profile fields that already have a value: first name, last name,
                    // gender, birthday, province, county and district, each adding at most one, so
                    // the total ranges from 0 to 7. Names are checked only for null, so an empty
                    // name still counts.
                    int completedCount;
                    if (studentProfileRes.getFirst_name() != null) {
                        completedCount = 1;
                    } else {
                        completedCount = 0;
                    }
                    if (studentProfileRes.getLast_name() != null) {
                        completedCount++;
                    }
                    Integer gender;
                    // Gender 1 checks firstRadioButton and gender 2 checks secondRadioButton. In
                    // either case both radios are disabled, the field counts as complete, and
                    // countText is hidden (8 is View.GONE) after being given the fixed notice
                    // text. Any other value, null included, leaves the radios editable and shows
                    // the note (0 is View.VISIBLE).
                    if (studentProfileRes.getGender() != null && (gender = studentProfileRes.getGender()) != null && gender.intValue() == 1) {
                        gender1Radio.setChecked(true);
                        gender1Radio.setEnabled(false);
                        gender2Radio.setEnabled(false);
                        completedCount++;
                        genderNote.setVisibility(8);
                        genderNote.setText("امکان تغییر وجود ندارد.");
                    } else if (studentProfileRes.getGender() != null) {
                        Integer gender2 = studentProfileRes.getGender();
                        if (gender2 != null && gender2.intValue() == 2) {
                            gender2Radio.setChecked(true);
                            gender2Radio.setEnabled(false);
                            gender1Radio.setEnabled(false);
                            completedCount++;
                            genderNote.setVisibility(8);
                            genderNote.setText("امکان تغییر وجود ندارد.");
                        } else {
                            genderNote.setVisibility(0);
                        }
                    } else {
                        genderNote.setVisibility(0);
                    }
                    // A known birthday is converted, shown read-only and counted. Without one,
                    // statusText is shown and the input gets the placeholder text.
                    if (studentProfileRes.getBirthday() != null) {
                        Base base = Base.instance;
                        String birthday = studentProfileRes.getBirthday();
                        birthday.getClass();
                        // Expects year-month-day digits, optionally followed by a space and more
                        // text, such as "2000-03-21 00:00:00". Only the part before the first
                        // space is split on "-". A non-numeric part makes Integer.parseInt throw
                        // NumberFormatException, and fewer than three parts make get(2) throw.
                        Iterable iterable = StringUtils.split((String) StringUtils.split(birthday, new String[]{" "}).get(0), new String[]{"-"});
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(Integer.valueOf(Integer.parseInt((String) it.next())));
                        }
                        int year = ((Number) arrayList.get(0)).intValue();
                        int month = ((Number) arrayList.get(1)).intValue();
                        int day = ((Number) arrayList.get(2)).intValue();
                        // Convert the Gregorian birthday to a Jalali date.
                        int monthIndex = month - 1;
                        // Counts the days before this year from a fixed base, adding a leap day
                        // every 4 years and removing century years. For 2000 this gives 403 / 4 +
                        // 400 * 365 - 499 / 100 = 100 + 146000 - 4 = 146096.
                        int days = (year - 1597) / 4 + (year - 1600) * 365 - (year - 1501) / 100;
                        // Adds back one day every 400 years: 799 / 400 = 1 for 2000, giving
                        // 146097.
                        days = (year - 1201) / 400 + days;
                        // Adds the days before the month in a non-leap year, plus the day of the
                        // month minus one. For 2000-03-21 that is 59 + 20, giving 146176.
                        days = (new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334})[monthIndex] + (day - 1) + days;
                        // The leap day counts only for months after February (monthIndex above 1).
                        // 2000 is divisible by 400, so the total becomes 146177.
                        if (monthIndex > 1 && ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
                            days++;
                        }
                        // Subtracts the fixed 79-day offset before splitting into blocks: 146177 -
                        // 79 = 146098.
                        days -= 79;
                        // 12053 is 33 * 365 + 8, the length in days of a 33-year block with 8 leap
                        // years. 146098 / 12053 gives 12 whole blocks with 1462 days left over.
                        int cycles = days / 12053;
                        int remainingDays = days % 12053;
                        // The year is built from the base 979 plus 33 per whole block (979 + 12 *
                        // 33 = 1375 in the example). The helper also receives remainingDays, the
                        // 1461-day group length (4 * 365 + 1) and the factor 4.
                        int jalaliYear = HashUtils.divideMultiplyAdd(remainingDays, 1461, 4, cycles * 33 + 979);
                        // Day within the current 1461-day group; in the example 1462 % 1461 = 1.
                        int dayOfYear = remainingDays % 1461;
                        // The first year of a group has 366 days. Past it, one day is dropped and
                        // the rest splits into 365-day years: day 400 becomes 399, which adds one
                        // year and leaves day 34.
                        if (dayOfYear >= 366) {
                            dayOfYear--;
                            jalaliYear += dayOfYear / 365;
                            dayOfYear %= 365;
                        }
                        // The first 186 days form six 31-day months, and later days fall into
                        // 30-day months starting at month 7. Day 1 gives month 1, and day 200
                        // gives (200 - 186) / 30 + 7 = 7.
                        int jalaliMonth = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
                        int jalaliDay;
                        if (dayOfYear < 186) {
                            jalaliDay = dayOfYear % 31;
                        } else {
                            jalaliDay = (dayOfYear - 186) % 30;
                        }
                        // Days are zero-based until this point. Day 1 of the year becomes day 2,
                        // so 2000-03-21 ends as month 1, day 2; day 200 becomes 14 % 30 + 1 = 15.
                        jalaliDay++;
                        // Locale.ENGLISH keeps ASCII digits whatever the device locale is; month
                        // and day are zero-padded to two digits, as in 01/02.
                        birthdayInput.setText(String.format(Locale.ENGLISH, "%04d/%02d/%02d", Arrays.copyOf(new Object[]{Integer.valueOf(jalaliYear), Integer.valueOf(jalaliMonth), Integer.valueOf(jalaliDay)}, 3)));
                        // 3 is View.TEXT_DIRECTION_LTR, so the slash-separated date keeps its
                        // left-to-right order.
                        if (birthdayInput.getTextDirection() != 3) {
                            birthdayInput.setTextDirection(3);
                        }
                        ((TextInputLayout) fillProfileBinding.birthDateLayout).setEnabled(false);
                        birthdayInput.setTextColor(fillProfileFragment.requireContext().getColor(2131099781));
                        completedCount++;
                        birthdayNote.setVisibility(8);
                        birthdayNote.setText("امکان تغییر وجود ندارد.");
                    } else {
                        birthdayNote.setVisibility(0);
                        birthdayInput.setText("انتخاب کنید");
                    }
                    // Province, county and district are filled as a chain. The county is read only
                    // when a province id is set, and the district only when a county id is set.
                    // For each id that is set, the matching nested item must be present, or
                    // getClass() on it throws NullPointerException.
                    Long provinceId = studentProfileRes.getProvince_id();
                    TextView provinceInput = (AutoCompleteTextView) fillProfileBinding.provinceInput;
                    if (provinceId != null) {
                        MyItem province = studentProfileRes.getProvince();
                        province.getClass();
                        provinceInput.setText(province.getName());
                        ((LinearLayout) fillProfileBinding.sectionFour).setVisibility(0);
                        // The fragment keeps each id taken from the profile. provinceLoaded is set
                        // only when a county came from the profile, and cityLoaded only when a
                        // district did.
                        fillProfileFragment.provinceId = studentProfileRes.getProvince_id();
                        // withProvince and withCounty hold the totals for stopping at the province
                        // or the county. With 4 fields counted before this point, the chain ends
                        // at 5, 6 or 7.
                        int withProvince = completedCount + 1;
                        if (studentProfileRes.getCounty_id() != null) {
                            MyItem county = studentProfileRes.getCounty();
                            county.getClass();
                            countyInput.setText(county.getName());
                            fillProfileFragment.provinceLoaded = true;
                            fillProfileFragment.countyId = studentProfileRes.getCounty_id();
                            int withCounty = completedCount + 2;
                            ((LinearLayout) fillProfileBinding.sectionFive).setVisibility(0);
                            if (studentProfileRes.getDistrict_id() != null) {
                                MyItem district = studentProfileRes.getDistrict();
                                district.getClass();
                                districtInput.setText(district.getName());
                                fillProfileFragment.cityLoaded = true;
                                fillProfileFragment.districtId = studentProfileRes.getDistrict_id();
                                completedCount += 3;
                            } else {
                                districtInput.setText("انتخاب کنید");
                                completedCount = withCounty;
                            }
                            // With a county known, cityInput and countyInput get click handlers
                            // built from this response, and the end icons of cityLayout and
                            // countyLayout get handlers bound to the binding.
                            countyInput.setOnClickListener(new ProfileFieldClickListener(fillProfileFragment, response, fillProfileBinding, 3));
                            ((TextInputLayout) fillProfileBinding.cityLayout).setEndIconOnClickListener(new BindingIconClickListener(fillProfileBinding, 6));
                            districtInput.setOnClickListener(new ProfileDropdownClickListener(fillProfileFragment, response, 0));
                            ((TextInputLayout) fillProfileBinding.countyLayout).setEndIconOnClickListener(new BindingIconClickListener(fillProfileBinding, 7));
                        } else {
                            countyInput.setText("انتخاب کنید");
                            // Without a county, only cityInput gets a dropdown handler (variant
                            // 1), and sectionFive keeps its current visibility.
                            countyInput.setOnClickListener(new ProfileDropdownClickListener(fillProfileFragment, response, 1));
                            completedCount = withProvince;
                        }
                    } else {
                        // With no province, neither the county nor the district is read, and
                        // sectionFour keeps its current visibility.
                        provinceInput.setText("انتخاب کنید");
                    }
                    Base base2 = Base.instance;
                    // Reached only when the body was present, so a null body leaves the stored
                    // count unchanged.
                    AppSettings.putIntPref(completedCount, "completed_p_count");
                }
                return;
            case 1:
                // Loads the option list for cityInput. The loading state is cleared first, so it
                // ends even when the status fails or the body is null.
                FillProfileBinding fillProfileBinding2 = fillProfileFragment.binding;
                if (fillProfileBinding2 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ViewUtils.setInputLoading((AutoCompleteTextView) fillProfileBinding2.cityInput, false);
                if (!response.raw().isSuccessful() || (provincesRes3 = (ProvincesRes) response.body()) == null) {
                    return;
                }
                // A placeholder item with id 0 is inserted at the front of the response's own
                // list. Position 0 of the adapter is therefore the placeholder, and every real
                // entry shifts up by one.
                provincesRes3.add(0, new MyItem(0L, "انتخاب کنید", false));
                // The adapter is kept on the fragment as cityAdapter.
                fillProfileFragment.cityAdapter = new DropdownAdapter(fillProfileFragment.requireContext(), provincesRes3);
                FillProfileBinding fillProfileBinding3 = fillProfileFragment.binding;
                if (fillProfileBinding3 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fillProfileBinding3.cityInput).setAdapter(fillProfileFragment.cityAdapter);
                // setText with filter false shows the placeholder without starting
                // AutoCompleteTextView filtering, which would otherwise narrow the list before
                // showDropDown opens it. The item listener gets the same list, so its positions
                // match the adapter's.
                FillProfileBinding fillProfileBinding4 = fillProfileFragment.binding;
                if (fillProfileBinding4 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fillProfileBinding4.cityInput).setText(provincesRes3.get(0).getName(), false);
                ((AutoCompleteTextView) fillProfileBinding4.cityInput).setOnItemClickListener(new DropdownItemClickListener(fillProfileBinding4, provincesRes3, fillProfileFragment, 1));
                // The binding is read again before every use; if it is gone by then, the
                // uninitialized-binding path throws.
                FillProfileBinding fillProfileBinding6 = fillProfileFragment.binding;
                if (fillProfileBinding6 != null) {
                    ((AutoCompleteTextView) fillProfileBinding6.cityInput).showDropDown();
                    return;
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
            // Same steps for countyInput: the adapter is saved as countyAdapter and the item
            // listener uses variant 2.
            case 2:
                FillProfileBinding fillProfileBinding7 = fillProfileFragment.binding;
                if (fillProfileBinding7 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ViewUtils.setInputLoading((AutoCompleteTextView) fillProfileBinding7.countyInput, false);
                if (!response.raw().isSuccessful() || (provincesRes2 = (ProvincesRes) response.body()) == null) {
                    return;
                }
                provincesRes2.add(0, new MyItem(0L, "انتخاب کنید", false));
                fillProfileFragment.countyAdapter = new DropdownAdapter(fillProfileFragment.requireContext(), provincesRes2);
                FillProfileBinding fillProfileBinding8 = fillProfileFragment.binding;
                if (fillProfileBinding8 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fillProfileBinding8.countyInput).setAdapter(fillProfileFragment.countyAdapter);
                FillProfileBinding fillProfileBinding9 = fillProfileFragment.binding;
                if (fillProfileBinding9 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fillProfileBinding9.countyInput).setText(provincesRes2.get(0).getName(), false);
                ((AutoCompleteTextView) fillProfileBinding9.countyInput).setOnItemClickListener(new DropdownItemClickListener(fillProfileBinding9, provincesRes2, fillProfileFragment, 2));
                FillProfileBinding fillProfileBinding11 = fillProfileFragment.binding;
                if (fillProfileBinding11 != null) {
                    ((AutoCompleteTextView) fillProfileBinding11.countyInput).showDropDown();
                    return;
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
            // Same steps for provinceInput: the adapter is saved as provinceSource and the item
            // listener uses variant 0. Any kind other than 0, 1 or 2 lands here.
            default:
                FillProfileBinding fillProfileBinding12 = fillProfileFragment.binding;
                if (fillProfileBinding12 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ViewUtils.setInputLoading((AutoCompleteTextView) fillProfileBinding12.provinceInput, false);
                if (!response.raw().isSuccessful() || (provincesRes = (ProvincesRes) response.body()) == null) {
                    return;
                }
                provincesRes.add(0, new MyItem(0L, "انتخاب کنید", false));
                fillProfileFragment.provinceSource = new DropdownAdapter(fillProfileFragment.requireContext(), provincesRes);
                FillProfileBinding fillProfileBinding13 = fillProfileFragment.binding;
                if (fillProfileBinding13 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fillProfileBinding13.provinceInput).setAdapter(fillProfileFragment.provinceSource);
                FillProfileBinding fillProfileBinding14 = fillProfileFragment.binding;
                if (fillProfileBinding14 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fillProfileBinding14.provinceInput).setText(provincesRes.get(0).getName(), false);
                ((AutoCompleteTextView) fillProfileBinding14.provinceInput).setOnItemClickListener(new DropdownItemClickListener(fillProfileBinding14, provincesRes, fillProfileFragment, 0));
                FillProfileBinding fillProfileBinding16 = fillProfileFragment.binding;
                if (fillProfileBinding16 != null) {
                    ((AutoCompleteTextView) fillProfileBinding16.provinceInput).showDropDown();
                    return;
                } else {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
