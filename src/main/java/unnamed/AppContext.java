package unnamed;

import ir.privitra.app.FillProfileFragment;

/**
 * The profile form's date-picker selection target: the Persian date picker that
 * DatePickerClickListener opens is handed the form's binding and its fragment through this.
 */
public final class AppContext {

    public final FillProfileBinding binding;
    public final FillProfileFragment fragment;

    public AppContext(FillProfileBinding binding, FillProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
