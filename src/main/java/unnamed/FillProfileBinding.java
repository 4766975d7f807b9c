/*
 * Nothing here inflates or checks the views. Every field is public and non-final: the code that
 * builds the layout sets each one, and the fragments read them directly, so a view that is never
 * assigned stays null.
 */
package unnamed;

/**
 * Views of two forms, filled field by field by the fragment that inflates them: the planning task
 * form (book, task type, times, reminder, seasons, description) and the profile form (names,
 * phone, birth date, gender, province, county, district, city).
 */
public final class FillProfileBinding {
    public androidx.constraintlayout.widget.ConstraintLayout root;
    public android.widget.LinearLayout bookSection;
    public com.google.android.material.textfield.TextInputEditText bookInput;
    public com.google.android.material.textfield.TextInputLayout bookInputLayout;
    public com.google.android.material.button.MaterialButton submitButton;
    public android.widget.LinearLayout endTimeRow;
    public android.widget.LinearLayout startTimeRow;
    public com.google.android.material.checkbox.MaterialCheckBox reminderCheckBox;
    public android.widget.LinearLayout descriptionSection;
    public com.google.android.material.textfield.TextInputEditText descriptionInput;
    public com.google.android.material.card.MaterialCardView detailsCard;
    public android.widget.TextView seasonsHint;
    public android.widget.ImageView seasonsIcon;
    public com.google.android.material.card.MaterialCardView seasonsCard;
    public android.widget.TextView seasonsTitle;
    public android.widget.HorizontalScrollView seasonsScroll;
    /**
     * A ChipGroup, so the seasons appear as chips inside this one group rather than as separate
     * fields.
     */
    public com.google.android.material.chip.ChipGroup seasonChips;
    public android.widget.ProgressBar progressBar;
    /**
     * An AutoCompleteTextView, so the task type can be typed or picked from suggestions, unlike
     * the TextInputEditText fields.
     */
    public android.widget.AutoCompleteTextView taskTypeInput;
    public com.google.android.material.textfield.TextInputLayout taskTypeInputLayout;
    public android.widget.TextView endTimeLabel;
    public android.widget.LinearLayout durationRow;
    public android.widget.TextView titleText;
    public android.widget.TextView descriptionLabel;
    public android.widget.TextView durationText;
    public android.widget.TextView endTimeText;
    public android.widget.TextView startTimeText;
    public android.widget.LinearLayout sectionOne;
    public android.widget.LinearLayout sectionTwo;
    /**
     * Three plain EditTexts named only by position; what each one holds is decided by the code
     * that fills it.
     */
    public android.widget.EditText firstEditText;
    public android.widget.EditText secondEditText;
    public android.widget.EditText thirdEditText;
    public android.widget.LinearLayout sectionThree;
    public android.widget.LinearLayout sectionFour;
    public android.widget.LinearLayout sectionFive;
    /**
     * The birth date and the four place fields are AutoCompleteTextViews as well; only district
     * has no TextInputLayout field here.
     */
    public android.widget.AutoCompleteTextView birthDateInput;
    public android.widget.AutoCompleteTextView provinceInput;
    public android.widget.AutoCompleteTextView cityInput;
    public android.widget.AutoCompleteTextView countyInput;
    public android.widget.AutoCompleteTextView districtInput;
    public android.widget.RadioButton firstRadioButton;
    public android.widget.RadioButton secondRadioButton;
    public android.widget.ScrollView scrollView;
    public com.google.android.material.textfield.TextInputLayout birthDateLayout;
    public com.google.android.material.textfield.TextInputLayout provinceLayout;
    public com.google.android.material.textfield.TextInputLayout cityLayout;
    public com.google.android.material.textfield.TextInputLayout countyLayout;
    public android.widget.TextView firstLabel;
    public android.widget.TextView hintText;
    public android.widget.TextView secondLabel;
    public android.widget.TextView thirdLabel;
    public android.widget.TextView statusText;
    public android.widget.TextView countText;
}
