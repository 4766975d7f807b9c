/*
 * Forwards a click on an icon to one of two input views of the profile binding, chosen by mode.
 */
package unnamed;

import android.view.View;

/**
 * End icon of a profile location field: acts as a tap on the field itself (6 county, 7 district).
 */
public final class BindingIconClickListener implements View.OnClickListener {
    public final FillProfileBinding binding;
    public final int mode;

    public BindingIconClickListener(FillProfileBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 6 picks the district input, so 7 and also 0 both pick it.
        View field = (View) (this.mode == 6 ? this.binding.countyInput : this.binding.districtInput);
        // performClick runs the field's own click listener, so the icon does whatever a tap on the
        // field does.
        field.performClick();
    }
}
