package unnamed;

import android.view.View;

import ir.privitra.app.FillProfileFragment;
import ir.hamsaa.persiandatepicker.f;

/**
 * Holds the four TimeHolders and reads their values only when clicked, so later changes to the
 * holders show up in the picker.
 */
public final class DatePickerClickListener implements View.OnClickListener {

    public final FillProfileFragment fragment;
    public final TimeHolder firstPicker;
    public final TimeHolder secondPicker;
    public final TimeHolder thirdPicker;
    public final TimeHolder fourthPicker;
    public final FillProfileBinding dateSelectedListener;

    public DatePickerClickListener(final FillProfileFragment fragment,
                                   final TimeHolder firstPicker,
                                   final TimeHolder secondPicker,
                                   final TimeHolder thirdPicker,
                                   final TimeHolder fourthPicker,
                                   final FillProfileBinding dateSelectedListener) {
        this.fragment = fragment;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.fourthPicker = fourthPicker;
        this.dateSelectedListener = dateSelectedListener;
    }

    @Override
    public final void onClick(final View v) {
        FillProfileFragment fragment = this.fragment;
        f picker = new f(fragment.j());
        picker.b = "بستن";
        picker.g = 1349;
        picker.d = 1400;
        int requestCode = fragment.requestCode;
        int requestLimit = fragment.requestLimit;
        int requestRetry = fragment.requestRetry;
        picker.h.g(requestCode, requestLimit, requestRetry);
        picker.m = 1;
        picker.j = firstPicker.value;
        picker.k = secondPicker.value;
        picker.i = thirdPicker.value;
        picker.l = fourthPicker.value;
        // The selection callback gets both the binding and the fragment.
        picker.c = new AppContext(this.dateSelectedListener, fragment);
        picker.a();
    }

}
