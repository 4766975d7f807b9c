/*
 * Forwards a click to one of the binding's inputs, chosen by kind; the clicked view itself is
 * ignored.
 */
package unnamed;

import android.view.View;

/**
 * On the profile form, a tap on a field's end icon or on its section acts as a tap on the field
 * itself (which opens its list or date picker): 0 and 4 the city, 1 and 2 the county, 3 the
 * province, 5 the birth date.
 */
public final class EndIconClickListener implements View.OnClickListener {
    public final FillProfileBinding binding;
    public final int kind;

    public EndIconClickListener(FillProfileBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Several kinds share a target because both a field's end icon and its section route to
        // that field.
        switch (this.kind) {
            case 0:
            case 4:
                // performClick runs the input's own click listener, so whatever the field opens is
                // defined in one place only.
                this.binding.cityInput.performClick();
                return;
            case 1:
            case 2:
                this.binding.countyInput.performClick();
                return;
            case 3:
                this.binding.provinceInput.performClick();
                return;
            // Any kind not listed above, 5 or otherwise, goes to the birth date field.
            default:
                this.binding.birthDateInput.performClick();
        }
    }
}
