/*
 * Keeps typed references to the views of the single-book exam screen so its fragment reaches them
 * directly instead of searching by id. Every field is final and set once by the constructor, which
 * takes the views in field order; the class has no behaviour and holds no state beyond these
 * references.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/** Views of the single-book exam screen: the exam form, the chapter list and the timer or manual time entry. */
public final class SingleBookExamBinding {
    /**
     * The root layout, a ConstraintLayout like timerContainer; the two are told apart only by
     * position in the constructor call.
     */
    public final ConstraintLayout root;
    /**
     * Both dropdowns are AutoCompleteTextViews, so swapping them in the constructor call still
     * compiles and shows up only at run time.
     */
    public final AutoCompleteTextView contentDropdown;
    public final AutoCompleteTextView sourceDropdown;
    /**
     * btnSubmit, btnStopTimer, btnStartTimer and btnAction are all MaterialButtons and must arrive
     * in that order among the arguments.
     */
    public final MaterialButton btnSubmit;
    public final MaterialButton btnStopTimer;
    /**
     * cardManualMode, cardTimerMode and manualCard are three separate MaterialCardViews, each its
     * own field.
     */
    public final MaterialCardView cardManualMode;
    public final MaterialCardView cardTimerMode;
    public final MaterialButton btnStartTimer;
    /**
     * startTimeRow and endTimeRow open the nine LinearLayout fields; the rest, detailsLayout to
     * modeSelectLayout, are not next to them in the parameter list, so their places there must be
     * counted with care.
     */
    public final LinearLayout startTimeRow;
    public final LinearLayout endTimeRow;
    public final MaterialButton btnAction;
    public final EditText nameInput;
    public final LinearLayout detailsLayout;
    public final LinearLayout chapterStepLayout;
    public final LinearLayout formStepLayout;
    public final LinearLayout timeStepLayout;
    public final LinearLayout timerResultLayout;
    public final LinearLayout manualDurationLayout;
    public final MaterialCardView manualCard;
    public final LinearLayout modeSelectLayout;
    /**
     * The RadioGroup, RecyclerView and ScrollView each have a unique type, so a wrong position for
     * them fails to compile.
     */
    public final RadioGroup questionTypeGroup;
    public final RecyclerView chapterRecycler;
    public final ScrollView scrollView;
    /**
     * The two TextInputLayouts follow the same content-then-source order as the dropdowns.
     */
    public final TextInputLayout contentInputLayout;
    public final TextInputLayout sourceInputLayout;
    public final ConstraintLayout timerContainer;
    /**
     * The last ten parameters are all TextViews, four for manual entry and six for the timer,
     * matched to fields by position alone.
     */
    public final TextView tvManualDuration;
    public final TextView tvManualWarning;
    public final TextView tvManualEnd;
    public final TextView tvManualStart;
    public final TextView tvTimerElapsed;
    public final TextView tvTimerEnd;
    public final TextView tvTimerLimit;
    public final TextView tvTimerStart;
    public final TextView tvTimerRunning;
    public final TextView tvTimerDuration;

    /**
     * Each argument is stored as given, with no null check, so a missing view surfaces only where
     * the fragment uses it.
     */
    public SingleBookExamBinding(ConstraintLayout root, AutoCompleteTextView contentDropdown, AutoCompleteTextView sourceDropdown, MaterialButton btnSubmit, MaterialButton btnStopTimer, MaterialCardView cardManualMode, MaterialCardView cardTimerMode, MaterialButton btnStartTimer, LinearLayout startTimeRow, LinearLayout endTimeRow, MaterialButton btnAction, EditText nameInput, LinearLayout detailsLayout, LinearLayout chapterStepLayout, LinearLayout formStepLayout, LinearLayout timeStepLayout, LinearLayout timerResultLayout, LinearLayout manualDurationLayout, MaterialCardView manualCard, LinearLayout modeSelectLayout, RadioGroup questionTypeGroup, RecyclerView chapterRecycler, ScrollView scrollView, TextInputLayout contentInputLayout, TextInputLayout sourceInputLayout, ConstraintLayout timerContainer, TextView tvManualDuration, TextView tvManualWarning, TextView tvManualEnd, TextView tvManualStart, TextView tvTimerElapsed, TextView tvTimerEnd, TextView tvTimerLimit, TextView tvTimerStart, TextView tvTimerRunning, TextView tvTimerDuration) {
        this.root = root;
        this.contentDropdown = contentDropdown;
        this.sourceDropdown = sourceDropdown;
        this.btnSubmit = btnSubmit;
        this.btnStopTimer = btnStopTimer;
        this.cardManualMode = cardManualMode;
        this.cardTimerMode = cardTimerMode;
        this.btnStartTimer = btnStartTimer;
        this.startTimeRow = startTimeRow;
        this.endTimeRow = endTimeRow;
        this.btnAction = btnAction;
        this.nameInput = nameInput;
        this.detailsLayout = detailsLayout;
        this.chapterStepLayout = chapterStepLayout;
        this.formStepLayout = formStepLayout;
        this.timeStepLayout = timeStepLayout;
        this.timerResultLayout = timerResultLayout;
        this.manualDurationLayout = manualDurationLayout;
        this.manualCard = manualCard;
        this.modeSelectLayout = modeSelectLayout;
        this.questionTypeGroup = questionTypeGroup;
        this.chapterRecycler = chapterRecycler;
        this.scrollView = scrollView;
        this.contentInputLayout = contentInputLayout;
        this.sourceInputLayout = sourceInputLayout;
        this.timerContainer = timerContainer;
        this.tvManualDuration = tvManualDuration;
        this.tvManualWarning = tvManualWarning;
        this.tvManualEnd = tvManualEnd;
        this.tvManualStart = tvManualStart;
        this.tvTimerElapsed = tvTimerElapsed;
        this.tvTimerEnd = tvTimerEnd;
        this.tvTimerLimit = tvTimerLimit;
        this.tvTimerStart = tvTimerStart;
        this.tvTimerRunning = tvTimerRunning;
        this.tvTimerDuration = tvTimerDuration;
    }
}
