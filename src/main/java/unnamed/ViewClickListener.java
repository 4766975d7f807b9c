/*
 * Each click is routed by kind. The save path reads the form, converts the shown Jalali birthday,
 * and drops location ids whose parent id is missing. It then registers the update call under the
 * fragment's request key and enqueues it together with the completed-item count.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.req.StudentProfileUpdateReq;
import ir.privitra.app.model.res.LoginSmsRes;

import kotlin.jvm.internal.Ref;

import retrofit2.Call;

/**
 * Clicks of the profile form, by kind. 0: the save button sends the filled fields (names, gender,
 * birthday and location) and the count of filled items, out of seven, that the screen stores once
 * the server took them. 1: a tap on the province field loads the provinces into its list. 2: the
 * province field's end icon acts as a tap on the field.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FillProfileFragment fragment;
    public final FillProfileBinding binding;
    public final int kind;

    public ViewClickListener(FillProfileFragment fragment, FillProfileBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    /**
     * The argument order is swapped relative to the main constructor, and the kind is always 1,
     * the province-loading tap.
     */
    public ViewClickListener(FillProfileBinding binding, FillProfileFragment fragment) {
        this(fragment, binding, 1);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                saveProfile();
                return;
            case 1:
                this.fragment.loadProvinces();
                return;
            // Any kind other than 0 and 1, not only 2, replays a tap on the province field.
            default:
                ((AutoCompleteTextView) this.binding.provinceInput).performClick();
        }
    }

    private void saveProfile() {
        FillProfileFragment fragment = this.fragment;
        FillProfileBinding binding = this.binding;
        String firstName = textOrNull((EditText) binding.firstEditText);
        String lastName = textOrNull((EditText) binding.secondEditText);
        Integer gender = null;
        if (((RadioButton) binding.firstRadioButton).isChecked()) {
            gender = 1;
        } else if (((RadioButton) binding.secondRadioButton).isChecked()) {
            gender = 2;
        }
        String birthday = gregorianBirthday(((AutoCompleteTextView) binding.birthDateInput).getText().toString());
        Long provinceId = fragment.provinceId;
        // A county counts only when a province is set, so with no province, any county the
        // fragment holds is sent as null.
        Long countyId = provinceId != null ? fragment.countyId : null;
        // A district picked in this visit is kept in cityId; otherwise the loaded one stays.
        Long districtId = countyId == null ? null : fragment.cityId != null ? fragment.cityId : fragment.districtId;

        // The same seven items that the loaded profile is counted by.
        Ref.IntRef completed = new Ref.IntRef();
        // Each non-null item adds one, so names and gender filled with no birthday or location
        // give 3 of 7.
        Object[] items = {firstName, lastName, gender, birthday, provinceId, countyId, districtId};
        for (Object item : items) {
            if (item != null) {
                completed.element++;
            }
        }

        ViewUtils.setLoading((MaterialButton) binding.submitButton, true);
        // The county and district ids come before the province id in this constructor's argument
        // order, and the two trailing fields are always null.
        StudentProfileUpdateReq req = new StudentProfileUpdateReq(firstName, lastName, gender, birthday,
                countyId, districtId, provinceId, null, null);
        MainActivity activity = MainActivity.instance;
        ApiClient repository = AppContainer.getApiClient();
        // The same authorization value goes into the request and into the cache key that is
        // invalidated on success.
        String token = AppSettings.getAuthorizationHeader();
        Call<LoginSmsRes> apiCall = repository.service.updateProfile(token, req);
        // The cached profile is dropped once the save went through.
        CallHandle call = repository.invalidateOnSuccess(apiCall, ApiClient.cacheKey(token, "profile"));
        // The fragment's request key names the call in the registry and is passed on to the
        // callback.
        String key = fragment.getRequestKey();
        AppContainer.getCallRegistry().register(key, call);
        // The callback receives the shared count holder and mode 1, with no factory.
        call.enqueue(new ApiCallback2(fragment, completed, key, null, 1));
    }

    private static String textOrNull(EditText field) {
        CharSequence text = field.getText();
        // Missing text and text of only spaces both give null, so blank fields are not counted as
        // filled.
        if (text == null) {
            return null;
        }
        String trimmed = text.toString().trim();
        return trimmed.length() == 0 ? null : trimmed;
    }

    /**
     * The picked birthday, shown as a Jalali "yyyy/mm/dd", as the Gregorian "yyyy-mm-dd" that the
     * server keeps; null while none is picked.
     */
    private static String gregorianBirthday(String shown) {
        // Anything other than three slash-separated parts gives null; an empty field, for example,
        // splits into one part.
        String[] parts = shown.trim().split("/");
        if (parts.length != 3) {
            return null;
        }
        int jy;
        int jm;
        int jd;
        try {
            jy = Integer.parseInt(parts[0].trim());
            jm = Integer.parseInt(parts[1].trim());
            jd = Integer.parseInt(parts[2].trim());
        } catch (NumberFormatException e) {
            // Non-numeric parts also give null, so the save goes on without a birthday instead of
            // failing.
            return null;
        }
        int[] g = CalendarConverter.jalaliToGregorian(jy, jm, jd);
        // The English locale keeps the digits ASCII whatever the device language, and each part is
        // zero-padded, so month 3 is written as 03.
        return String.format(java.util.Locale.ENGLISH, "%04d-%02d-%02d", g[0], g[1], g[2]);
    }
}
