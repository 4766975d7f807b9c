/*
 * Function-style callback that takes a Calendar and stores it on an AddStudyFragment as the manual
 * start or end time. It then shows the value as hour and minute in the matching text view and asks
 * the fragment to refresh its duration views. The index given at construction picks the field: 0,
 * 2 and 3 set the start, while 1 and any other value set the end. It always returns Kotlin's Unit.
 */
package unnamed;

import kotlin.Unit;

import ir.privitra.app.AddStudyFragment;

import java.util.Calendar;

public final class DatePickerListener implements QuestionCountListener {

    public final int index;
    public final AddStudyFragment fragment;

    public DatePickerListener(AddStudyFragment addContentFragment, int index) {
        this.index = index;
        this.fragment = addContentFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        AddStudyFragment fragment = this.fragment;
        // The cast throws ClassCastException if the value passed in is not a Calendar.
        Calendar calendar = (Calendar)value;
        // Example: index 2 takes the start branch, while index 7 falls through to default and sets
        // the end.
        switch (index) {
            case 0:
                fragment.manualStart = calendar;
                fragment.getBinding().manualStartText.setText(AddStudyFragment.optFormatHourMinute(calendar));
                // The refresh runs only after both the field and its text have been updated.
                fragment.updateDurationViews();
                return unit;
            case 1:
                fragment.manualEnd = calendar;
                fragment.getBinding().manualEndText.setText(AddStudyFragment.optFormatHourMinute(calendar));
                fragment.updateDurationViews();
                return unit;
            case 2:
                fragment.manualStart = calendar;
                fragment.getBinding().manualStartText.setText(AddStudyFragment.optFormatHourMinute(calendar));
                fragment.updateDurationViews();
                return unit;
            case 3:
                fragment.manualStart = calendar;
                fragment.getBinding().manualStartText.setText(AddStudyFragment.optFormatHourMinute(calendar));
                fragment.updateDurationViews();
                return unit;
            // Reached for index 1's twin case and for every index not listed above, including
            // negatives.
            default:
                fragment.manualEnd = calendar;
                fragment.getBinding().manualEndText.setText(AddStudyFragment.optFormatHourMinute(calendar));
                fragment.updateDurationViews();
                return unit;
        }
    }
}
