/*
 * One class serves every clickable of the form and both time-picker callbacks, sharing state
 * through the fragment's fields: fromMinutes and toMinutes hold the picked times, and binding
 * holds the views. Kinds 6 and 7 create a new listener of kind 12 or 13, which the picker calls
 * back through invoke. invoke stores the time, shows it with localized digits and refreshes the
 * duration.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.privitra.app.AddPlanningTaskFragment;

/**
 * Click listener of the add-planning-task form, the action chosen by `kind`: 0 to 3 and 11 open
 * the season picker (the seasons card and everything inside it), 4 and 5 open the task type
 * dropdown, 6 and 7 the start and end time pickers, 8 submits, 9 and 10 open the book picker.
 * Kinds 12 and 13 are the time pickers' callbacks for the start and end time, invoked with the
 * picked time as minutes of the day.
 */
public final class TaskClickListener implements View.OnClickListener, QuestionCountListener {

    public final AddPlanningTaskFragment fragment;

    public final int kind;

    public TaskClickListener(AddPlanningTaskFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AddPlanningTaskFragment fragment = this.fragment;
        // Any kind not listed below, including 0 to 3 and 11, falls to default and opens the
        // season picker.
        switch (this.kind) {
            case 4:
            case 5:
                ((AutoCompleteTextView) fragment.binding.taskTypeInput).showDropDown();
                return;
            case 6:
                // The picker opens on the current start time, which is null until one has been
                // picked.
                fragment.showTimePickerDialog("از (شروع)", fragment.fromMinutes, new TaskClickListener(fragment, 12));
                return;
            case 7:
                // The end time follows the start, so a missing end picks up from the start time.
                fragment.showTimePickerDialog("تا (پایان)", fragment.toMinutes != null ? fragment.toMinutes : fragment.fromMinutes, new TaskClickListener(fragment, 13));
                return;
            case 8:
                fragment.submitTask();
                return;
            case 9:
            case 10:
                new PlanningFragment().show(fragment.getParentFragmentManager(), "planningBookPicker");
                return;
            default:
                fragment.openSeasonPicker();
                return;
        }
    }

    @Override
    public final Object invoke(Object minutes) {
        AddPlanningTaskFragment fragment = this.fragment;
        // The picker passes a Number of minutes into the day; for example, 510 is 8 hours 30
        // minutes, which formatMinutesAsTime turns into text.
        int value = ((Number) minutes).intValue();
        if (this.kind == 12) {
            fragment.fromMinutes = Integer.valueOf(value);
            ((TextView) fragment.binding.startTimeText).setText(StringUtils2.localizeDigits(AddPlanningTaskFragment.formatMinutesAsTime(value)));
            // The end-time row shows once a start time exists.
            ((TextView) fragment.binding.endTimeLabel).setVisibility(0);
            ((LinearLayout) fragment.binding.endTimeRow).setVisibility(0);
            // Only a new start time refreshes the reminder checkbox; the end-time branch leaves it
            // alone.
            fragment.updateReminderCheckbox();
        } else {
            // Any kind other than 12 lands here and is taken as the end time.
            fragment.toMinutes = Integer.valueOf(value);
            ((TextView) fragment.binding.endTimeText).setText(StringUtils2.localizeDigits(AddPlanningTaskFragment.formatMinutesAsTime(value)));
        }
        // Both branches refresh the duration because either end of the range may have changed;
        // null is returned since the callback has no value to give.
        fragment.updateDurationView();
        return null;
    }
}
