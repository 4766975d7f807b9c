/*
 * On each click, creates a fresh f from the fragment's context and fills it with a fixed string,
 * three fixed numbers, three fragment fields and the four holder values. It then hands it an
 * AppContext built from the binding and the fragment, and finally calls a(). Because a new
 * instance is made per click, nothing set during one click carries into the next.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.FillProfileFragment;
import ir.hamsaa.persiandatepicker.f;

/**
 * Holds the four IntHolders and reads their values only when clicked, so later changes to the
 * holders show up in the picker.
 */
public final class DatePickerClickListener implements View.OnClickListener {

    public final FillProfileFragment fragment;
    public final IntHolder firstPicker;
    public final IntHolder secondPicker;
    public final IntHolder thirdPicker;
    public final IntHolder fourthPicker;
    public final FillProfileBinding dateSelectedListener;

    public DatePickerClickListener(final FillProfileFragment fragment,
                                   final IntHolder firstPicker,
                                   final IntHolder secondPicker,
                                   final IntHolder thirdPicker,
                                   final IntHolder fourthPicker,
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
        f picker = new f(fragment.requireContext());
        picker.b = "بستن";
        picker.g = 1349;
        picker.d = 1400;
        // These three fragment fields are read on every click and passed to h.g in this order, so
        // changes to them also take effect on the next click.
        int requestCode = fragment.requestCode;
        int requestLimit = fragment.requestLimit;
        int requestRetry = fragment.requestRetry;
        picker.h.g(requestCode, requestLimit, requestRetry);
        picker.m = 1;
        // The holders do not map to fields in order: first goes to j, second to k, third to i and
        // fourth to l.
        picker.j = firstPicker.value;
        picker.k = secondPicker.value;
        picker.i = thirdPicker.value;
        picker.l = fourthPicker.value;
        picker.c = new AppContext(this.dateSelectedListener, fragment);
        // a() runs last, after every field and the callback c have been set.
        picker.a();
    }

}
