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

    /** A custom tab's intent and its start options (see Request2.build()). */
    public Object intent;
    public Object options;

    /** The video renderer a posted frame-time event is handed to. */
    public Object renderer;

    public AppContext(Object intent, Object options) {
        this.binding = null;
        this.fragment = null;
        this.intent = intent;
        this.options = options;
    }
}
