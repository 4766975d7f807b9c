/*
 * Holds the screen's views, each passed in separately and kept in a final field, and gives four of
 * them a second name. Nothing is looked up or checked here, so a caller must pass the views in
 * parameter order.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Views of the add-study screen (manual times, timer and chapter modes). */
public final class FragmentAddStudyBinding {
    public final ConstraintLayout root;
    public final MaterialButton stopTimerButton;
    public final MaterialCardView manualModeCard;
    public final MaterialCardView timerModeCard;
    public final MaterialButton continueButton;
    public final MaterialButton startTimerButton;
    public final LinearLayout endTimeRow;
    public final LinearLayout startTimeRow;
    public final MaterialButton extraButton;
    public final LinearLayout timerResultLayout;
    public final LinearLayout manualDurationLayout;
    public final MaterialCardView manualSectionCard;
    public final LinearLayout modeSelectorLayout;
    public final RecyclerView chaptersRecycler;
    public final ConstraintLayout timerSectionLayout;
    public final TextView chaptersTitleText;
    public final TextView manualDurationText;
    public final TextView manualWarningText;
    public final TextView manualEndText;
    public final TextView manualStartText;
    public final TextView elapsedText;
    public final TextView timerEndText;
    public final TextView timerMaxText;
    public final TextView timerStartText;
    public final TextView timerRunningText;
    public final TextView timerDurationText;
    // The names the day's-times answer uses: the mode selector (progressView), the timer section
    // (contentView), the manual section (emptyView) and the button that asks again (retryButton).
    public final LinearLayout progressView;
    public final ConstraintLayout contentView;
    public final MaterialCardView emptyView;
    public final MaterialButton retryButton;

    /**
     * Eleven TextView parameters run in a row from chaptersTitleText to timerDurationText, so
     * swapping two of them still compiles and binds the wrong text. The same holds for the four
     * buttons, the three cards and the five LinearLayouts.
     */
    public FragmentAddStudyBinding(ConstraintLayout root, MaterialButton stopTimerButton,
            MaterialCardView manualModeCard, MaterialCardView timerModeCard, MaterialButton continueButton,
            MaterialButton startTimerButton, LinearLayout endTimeRow, LinearLayout startTimeRow,
            MaterialButton extraButton, LinearLayout timerResultLayout, LinearLayout manualDurationLayout,
            MaterialCardView manualSectionCard, LinearLayout modeSelectorLayout, RecyclerView chaptersRecycler,
            ConstraintLayout timerSectionLayout, TextView chaptersTitleText, TextView manualDurationText,
            TextView manualWarningText, TextView manualEndText, TextView manualStartText, TextView elapsedText,
            TextView timerEndText, TextView timerMaxText, TextView timerStartText, TextView timerRunningText,
            TextView timerDurationText) {
        // Arguments are stored as given, null included; no field is checked.
        this.root = root;
        this.stopTimerButton = stopTimerButton;
        this.manualModeCard = manualModeCard;
        this.timerModeCard = timerModeCard;
        this.continueButton = continueButton;
        this.startTimerButton = startTimerButton;
        this.endTimeRow = endTimeRow;
        this.startTimeRow = startTimeRow;
        this.extraButton = extraButton;
        this.timerResultLayout = timerResultLayout;
        this.manualDurationLayout = manualDurationLayout;
        this.manualSectionCard = manualSectionCard;
        this.modeSelectorLayout = modeSelectorLayout;
        this.chaptersRecycler = chaptersRecycler;
        this.timerSectionLayout = timerSectionLayout;
        this.chaptersTitleText = chaptersTitleText;
        this.manualDurationText = manualDurationText;
        this.manualWarningText = manualWarningText;
        this.manualEndText = manualEndText;
        this.manualStartText = manualStartText;
        this.elapsedText = elapsedText;
        this.timerEndText = timerEndText;
        this.timerMaxText = timerMaxText;
        this.timerStartText = timerStartText;
        this.timerRunningText = timerRunningText;
        this.timerDurationText = timerDurationText;
        // Aliases share the view object rather than a copy. Hiding progressView hides
        // modeSelectorLayout, and a click listener set on retryButton is the one on extraButton.
        this.progressView = modeSelectorLayout;
        this.contentView = timerSectionLayout;
        this.emptyView = manualSectionCard;
        this.retryButton = extraButton;
    }
}
