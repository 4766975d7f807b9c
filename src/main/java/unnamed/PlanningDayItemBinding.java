/*
 * Bundles the views of one task row, each passed in once at construction and never reassigned. Row
 * binding code sets text, visibility and listeners through these fields instead of looking views
 * up again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of one task row of a planning day: the header (book, type and check button), the task
 * text, the chapters row with its chips, fade and expand button, the date, duration and alarm
 * icon of the time row, and the done button below the divider.
 */
public final class PlanningDayItemBinding {
    public final LinearLayout root;
    public final ImageButton checkButton;
    public final ImageButton expandButton;
    /**
     * PlanSubmitListener restores this button's label after a done/restore request. It enables the
     * button only when the task has a student task id.
     */
    public final MaterialButton doneButton;
    public final ImageView alarmIcon;
    public final ChipGroup seasonChips;
    public final View seasonsFade;
    public final LinearLayout seasonsRow;
    public final FrameLayout seasonsContainer;
    public final View detailsDivider;
    public final LinearLayout headerRow;
    public final LinearLayout timeRow;
    public final TextView bookText;
    public final TextView dateText;
    public final TextView durationText;
    public final TextView taskText;
    public final TextView typeText;

    /**
     * Arguments follow the field order, and none is checked for null.
     */
    public PlanningDayItemBinding(LinearLayout root, ImageButton checkButton, ImageButton expandButton,
            MaterialButton doneButton, ImageView alarmIcon, ChipGroup seasonChips, View seasonsFade,
            LinearLayout seasonsRow, FrameLayout seasonsContainer, View detailsDivider, LinearLayout headerRow,
            LinearLayout timeRow, TextView bookText, TextView dateText, TextView durationText, TextView taskText,
            TextView typeText) {
        this.root = root;
        this.checkButton = checkButton;
        this.expandButton = expandButton;
        this.doneButton = doneButton;
        this.alarmIcon = alarmIcon;
        this.seasonChips = seasonChips;
        this.seasonsFade = seasonsFade;
        this.seasonsRow = seasonsRow;
        this.seasonsContainer = seasonsContainer;
        this.detailsDivider = detailsDivider;
        this.headerRow = headerRow;
        this.timeRow = timeRow;
        this.bookText = bookText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.taskText = taskText;
        this.typeText = typeText;
    }
}
