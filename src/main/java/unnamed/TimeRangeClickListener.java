/*
 * Checks a time picked with an hour and a minute NumberPicker in a dialog and, if it passes, hands
 * it to the listener and dismisses the dialog. kind selects the fragment whose stored ranges are
 * checked: AddStudyFragment, QuizAnalysisFragment or SingleBookExamFragment. Each branch first
 * rejects a time lying inside a stored range. For an end time it also rejects one before the
 * start, one too short or over 720 minutes, and a span overlapping a stored range. Rejections show
 * a message through SnackbarHelper and leave the dialog open; in kind 0 and the default branch an
 * accepted start time opens the end-time picker next.
 */
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.AddStudyFragment;
import ir.privitra.app.QuizAnalysisFragment;
import ir.privitra.app.SingleBookExamFragment;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class TimeRangeClickListener implements View.OnClickListener {
    // 0: AddStudyFragment, 1: QuizAnalysisFragment, otherwise SingleBookExamFragment
    public final int kind;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final androidx.fragment.app.Fragment fragment;
    /**
     * True when the picked time is a range's start; then only the point check runs, and the
     * duration and overlap checks for end times are skipped.
     */
    public final boolean isStart;
    public final MaterialButton button;
    /**
     * Passed with button to SnackbarHelper.showMessage for every rejection.
     */
    public final View anchorView;
    /**
     * Receives the accepted Calendar through invoke.
     */
    public final QuestionCountListener listener;
    public final ThemedDialog dialog;

    /**
     * Fixes kind to 1, the QuizAnalysisFragment branch; the other constructor takes kind
     * explicitly and orders its arguments differently.
     */
    public TimeRangeClickListener(NumberPicker hourPicker, NumberPicker minutePicker, QuizAnalysisFragment quizAnalysisFragment, boolean isStart, MaterialButton materialButton, View view, QuestionCountListener questionCountListener, ThemedDialog themedDialog) {
        this.kind = 1;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.fragment = quizAnalysisFragment;
        this.isStart = isStart;
        this.button = materialButton;
        this.anchorView = view;
        this.listener = questionCountListener;
        this.dialog = themedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ThemedDialog dialogBase = this.dialog;
        QuestionCountListener questionCountListener = this.listener;
        boolean start = this.isStart;
        View anchor = this.anchorView;
        MaterialButton materialButton = this.button;
        androidx.fragment.app.Fragment baseFragment = this.fragment;
        NumberPicker minutes = this.minutePicker;
        NumberPicker hours = this.hourPicker;
        switch (i) {
            case 0: {
                AddStudyFragment addStudyFragment = (AddStudyFragment) baseFragment;
                int hour = hours.getValue();
                int minute = minutes.getValue();
                // The fragment's lookup for a stored block containing this single hour and minute;
                // a hit stops here, before any end-time checks.
                LabelPair existing = addStudyFragment.findBlockAt(hour, minute);
                if (existing != null) {
                    String rangeStart = String.valueOf(existing.first);
                    String rangeEnd = String.valueOf(existing.second);
                    SnackbarHelper.showMessage("زمان انتخابی شما در بازه ثبت شده قبلی (" + rangeStart + " تا " + rangeEnd + ") قرار دارد.\nباید زمان را جلوتر (یا عقب‌تـر) ببرید.", materialButton, anchor);
                    return;
                }
                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this is
                // today's date at the picked time with seconds cleared, which keeps the minute
                // arithmetic below exact.
                Calendar selected = Calendar.getInstance();
                selected.set(11, hour);
                selected.set(12, minute);
                selected.set(13, 0);
                selected.set(14, 0);
                if (!start) {
                    // Cloning keeps the clearing of seconds and milliseconds from changing the
                    // fragment's manualStart; with no manual start, the current time serves as the
                    // start.
                    Object clone = (addStudyFragment.manualStart == null ? Calendar.getInstance() : addStudyFragment.manualStart).clone();
                    Calendar startTime = (Calendar) clone;
                    startTime.set(13, 0);
                    startTime.set(14, 0);
                    // An end earlier than the start would mean crossing midnight, which this
                    // branch refuses.
                    if (selected.before(startTime)) {
                        SnackbarHelper.showMessage("زمان پایان این مطالعه، نمی‌تواند بیشتر از 23:59 باشد. اگر بیشتر از 23:59 مطالعه کرده‌اید، یعنی وارد روز جدید شده‌اید؛ در اینصورت لازم است هر بازه از مطالعه را در روز مربوط به آن ثبت نمایید.", materialButton, anchor);
                        return;
                    }
                    long timeInMillis = selected.getTimeInMillis() - startTime.getTimeInMillis();
                    // Whole minutes, truncated: 08:00 to 08:05 gives 5 and is rejected, 08:00 to
                    // 08:06 gives 6 and passes, and 08:00 to 20:01 gives 721 and fails the 720
                    // limit.
                    int durationMinutes = (int) (timeInMillis / 60000);
                    if (durationMinutes <= 5) {
                        SnackbarHelper.showMessage(durationMinutes + " دقیقه ارزش ثبت کردن ندارد! کمی بیشتر درس بخون!", materialButton, anchor);
                        return;
                    }
                    if (durationMinutes > 720) {
                        SnackbarHelper.showMessage("حداکثر می‌توان 12 ساعت در یک بازه مطالعه کرد.", materialButton, anchor);
                        return;
                    }
                    // Rebuilds start and end on today's date from their hour and minute alone, so
                    // the overlap test compares times of day rather than the stored dates.
                    int startHour = startTime.get(11);
                    int startMinute = startTime.get(12);
                    Calendar now = Calendar.getInstance();
                    now.set(13, 0);
                    now.set(14, 0);
                    Calendar newEnd = (Calendar) now.clone();
                    newEnd.set(11, hour);
                    newEnd.set(12, minute);
                    Calendar newStart = (Calendar) newEnd.clone();
                    newStart.set(11, startHour);
                    newStart.set(12, startMinute);
                    // a start later than the end belongs to the previous day
                    if (newStart.after(newEnd)) {
                        newStart.add(6, -1);
                    }
                    // Each stored block is placed on today, counted from this midnight copy; field
                    // 6 is DAY_OF_YEAR, used to move a day forward or back.
                    Calendar midnight = (Calendar) now.clone();
                    midnight.set(11, 0);
                    midnight.set(12, 0);
                    Calendar nextMidnight = (Calendar) midnight.clone();
                    nextMidnight.add(6, 1);
                    LabelPair overlap = null;
                    Iterator it = addStudyFragment.timeBlocks.iterator();
                    while (it.hasNext()) {
                        LabelPair range = (LabelPair) it.next();
                        // Stored blocks are hour:minute text, with parts 0 and 1 read as hour and
                        // minute; non-numeric text makes Integer.parseInt throw
                        // NumberFormatException.
                        List startParts = StringUtils.split((CharSequence) range.first, new String[]{":"});
                        List endParts = StringUtils.split((CharSequence) range.second, new String[]{":"});
                        Calendar rangeStart = (Calendar) midnight.clone();
                        rangeStart.set(11, Integer.parseInt((String) startParts.get(0)));
                        rangeStart.set(12, Integer.parseInt((String) startParts.get(1)));
                        Calendar rangeEnd = (Calendar) midnight.clone();
                        rangeEnd.set(11, Integer.parseInt((String) endParts.get(0)));
                        rangeEnd.set(12, Integer.parseInt((String) endParts.get(1)));
                        // A stored block such as 23:00 to 01:00 has its end moved to tomorrow's
                        // 01:00 so its span stays positive.
                        if (rangeEnd.before(rangeStart)) {
                            rangeEnd.add(6, 1);
                        }
                        // Strict comparisons let ranges touch: against a stored 10:00 to 11:00, a
                        // new 11:00 to 12:00 passes because 11:00 is not before 11:00, while 10:30
                        // to 12:00 overlaps. Only the first overlapping block is reported.
                        if (newStart.before(rangeEnd) && newEnd.after(rangeStart)) {
                            overlap = range;
                            break;
                        }
                    }
                    if (overlap != null) {
                        SnackbarHelper.showMessage("بازه انتخابی شما با بازه ثبت شده قبلی (" + overlap.first + " تا " + overlap.second + ") تداخل دارد.", materialButton, anchor);
                        return;
                    }
                }
                questionCountListener.invoke(selected);
                dialogBase.dismiss();
                // After an accepted start the end picker opens at once, seeded with the fragment's
                // manualEnd or, if that is unset, the start just chosen.
                if (start) {
                    Calendar endTime = addStudyFragment.manualEnd;
                    if (endTime == null) {
                        endTime = selected;
                    }
                    addStudyFragment.showTimePickerDialog("تا (پایان)", endTime, false, new DatePickerListener(addStudyFragment, 4));
                    return;
                }
                return;
            }
            case 1: {
                QuizAnalysisFragment quizAnalysisFragment = (QuizAnalysisFragment) baseFragment;
                int hour = hours.getValue();
                int minute = minutes.getValue();
                // Same point check as kind 0, using QuizAnalysisFragment's own lookup.
                LabelPair existing = quizAnalysisFragment.findRangeContaining(hour, minute);
                if (existing != null) {
                    SnackbarHelper.showMessage("زمان انتخابی در بازه ثبت‌شده " + existing.first + " تا " + existing.second + " قرار دارد.", materialButton, anchor);
                    return;
                }
                Calendar selected = Calendar.getInstance();
                selected.set(11, hour);
                selected.set(12, minute);
                selected.set(13, 0);
                selected.set(14, 0);
                if (!start) {
                    // Unlike kind 0 there is no fallback to the current time: without a recorded
                    // start, choosing an end is refused.
                    Calendar startTime = quizAnalysisFragment.manualStart;
                    if (startTime == null) {
                        SnackbarHelper.showMessage("ابتدا زمان شروع را تعیین کنید.", materialButton, anchor);
                        return;
                    }
                    // Computed before the before-check, but a negative value never reaches the
                    // duration tests. Accepted durations run from 6 to 720 minutes: 1 to 5 gets
                    // the too-short message, and 0 gets the under-a-minute one.
                    long durationMinutes = (selected.getTimeInMillis() - startTime.getTimeInMillis()) / 60000;
                    if (selected.before(startTime)) {
                        SnackbarHelper.showMessage("زمان پایان نمی‌تواند مربوط به روز بعد باشد.", materialButton, anchor);
                        return;
                    }
                    if (1 <= durationMinutes && durationMinutes < 6) {
                        SnackbarHelper.showMessage(durationMinutes + " دقیقه ارزش ثبت کردن ندارد! بیشتر وقت بذار.", materialButton, anchor);
                        return;
                    }
                    if (durationMinutes < 1) {
                        SnackbarHelper.showMessage("زمان ثبت‌شده هنوز به یک دقیقه نرسیده است.", materialButton, anchor);
                        return;
                    }
                    if (durationMinutes > 720) {
                        SnackbarHelper.showMessage("حداکثر می‌توان ۱۲ ساعت در یک بازه زمان گذاشت.", materialButton, anchor);
                        return;
                    }
                    // Overlap here works in minutes since midnight, so 09:30 becomes 570.
                    int startOfDayMinutes = (startTime.get(11) * 60) + startTime.get(12);
                    int endOfDayMinutes = (selected.get(11) * 60) + selected.get(12);
                    LabelPair overlap = null;
                    Iterator it = quizAnalysisFragment.restrictedRanges.iterator();
                    while (it.hasNext()) {
                        LabelPair range = (LabelPair) it.next();
                        int rangeStart = QuizAnalysisFragment.parseMinutes((String) range.first);
                        int rangeEnd = QuizAnalysisFragment.parseMinutes((String) range.second);
                        // ranges crossing midnight end on the next day
                        if (rangeEnd < rangeStart) {
                            rangeEnd += 1440;
                        }
                        // Example: a stored 23:00 to 01:00 becomes 1380 to 1500, and a new 23:30
                        // to 23:50 (1410 to 1430) overlaps it; ranges that only touch at an
                        // endpoint pass.
                        if (startOfDayMinutes < rangeEnd && endOfDayMinutes > rangeStart) {
                            overlap = range;
                            break;
                        }
                    }
                    if (overlap != null) {
                        SnackbarHelper.showMessage("بازه انتخابی با بازه ثبت‌شده " + overlap.first + " تا " + overlap.second + " تداخل دارد.", materialButton, anchor);
                        return;
                    }
                }
                questionCountListener.invoke(selected);
                dialogBase.dismiss();
                return;
            }
            default: {
                SingleBookExamFragment singleBookExamFragment = (SingleBookExamFragment) baseFragment;
                int hour = hours.getValue();
                int minute = minutes.getValue();
                // Follows kind 0 step for step, using SingleBookExamFragment's findBlockingRange,
                // manualStart, blockedRanges and showTimePicker.
                LabelPair existing = singleBookExamFragment.findBlockingRange(hour, minute);
                if (existing != null) {
                    String rangeStart = String.valueOf(existing.first);
                    String rangeEnd = String.valueOf(existing.second);
                    SnackbarHelper.showMessage("زمان انتخابی شما در بازه ثبت شده قبلی (" + rangeStart + " تا " + rangeEnd + ") قرار دارد.\nباید زمان را جلوتر (یا عقب‌تـر) ببرید.", materialButton, anchor);
                    return;
                }
                Calendar selected = Calendar.getInstance();
                selected.set(11, hour);
                selected.set(12, minute);
                selected.set(13, 0);
                selected.set(14, 0);
                if (!start) {
                    // As in kind 0, the clone protects manualStart, and a missing start falls back
                    // to the current time.
                    Object clone = (singleBookExamFragment.manualStart == null ? Calendar.getInstance() : singleBookExamFragment.manualStart).clone();
                    Calendar startTime = (Calendar) clone;
                    startTime.set(13, 0);
                    startTime.set(14, 0);
                    if (selected.before(startTime)) {
                        SnackbarHelper.showMessage("زمان پایان این مطالعه، نمی‌تواند بیشتر از 23:59 باشد. اگر بیشتر از 23:59 مطالعه کرده‌اید، یعنی وارد روز جدید شده‌اید؛ در اینصورت لازم است هر بازه از مطالعه را در روز مربوط به آن ثبت نمایید.", materialButton, anchor);
                        return;
                    }
                    long timeInMillis = selected.getTimeInMillis() - startTime.getTimeInMillis();
                    int durationMinutes = (int) (timeInMillis / 60000);
                    // Same bounds as kind 0: more than 5 and at most 720 whole minutes.
                    if (durationMinutes <= 5) {
                        SnackbarHelper.showMessage(durationMinutes + " دقیقه ارزش ثبت کردن ندارد! کمی بیشتر درس بخون!", materialButton, anchor);
                        return;
                    }
                    if (durationMinutes > 720) {
                        SnackbarHelper.showMessage("حداکثر می‌توان 12 ساعت در یک بازه مطالعه کرد.", materialButton, anchor);
                        return;
                    }
                    int startHour = startTime.get(11);
                    int startMinute = startTime.get(12);
                    Calendar now = Calendar.getInstance();
                    now.set(13, 0);
                    now.set(14, 0);
                    Calendar newEnd = (Calendar) now.clone();
                    newEnd.set(11, hour);
                    newEnd.set(12, minute);
                    Calendar newStart = (Calendar) newEnd.clone();
                    newStart.set(11, startHour);
                    newStart.set(12, startMinute);
                    // a start later than the end belongs to the previous day
                    if (newStart.after(newEnd)) {
                        newStart.add(6, -1);
                    }
                    Calendar midnight = (Calendar) now.clone();
                    midnight.set(11, 0);
                    midnight.set(12, 0);
                    Calendar nextMidnight = (Calendar) midnight.clone();
                    nextMidnight.add(6, 1);
                    LabelPair overlap = null;
                    Iterator it = singleBookExamFragment.blockedRanges.iterator();
                    while (it.hasNext()) {
                        LabelPair range = (LabelPair) it.next();
                        List startParts = StringUtils.split((CharSequence) range.first, new String[]{":"});
                        List endParts = StringUtils.split((CharSequence) range.second, new String[]{":"});
                        Calendar rangeStart = (Calendar) midnight.clone();
                        rangeStart.set(11, Integer.parseInt((String) startParts.get(0)));
                        rangeStart.set(12, Integer.parseInt((String) startParts.get(1)));
                        Calendar rangeEnd = (Calendar) midnight.clone();
                        rangeEnd.set(11, Integer.parseInt((String) endParts.get(0)));
                        rangeEnd.set(12, Integer.parseInt((String) endParts.get(1)));
                        if (rangeEnd.before(rangeStart)) {
                            rangeEnd.add(6, 1);
                        }
                        // Touching endpoints pass here too, and the loop stops at the first
                        // overlap.
                        if (newStart.before(rangeEnd) && newEnd.after(rangeStart)) {
                            overlap = range;
                            break;
                        }
                    }
                    if (overlap != null) {
                        SnackbarHelper.showMessage("بازه انتخابی شما با بازه ثبت شده قبلی (" + overlap.first + " تا " + overlap.second + ") تداخل دارد.", materialButton, anchor);
                        return;
                    }
                }
                questionCountListener.invoke(selected);
                dialogBase.dismiss();
                // Opens the end picker seeded with manualEnd or the new start, as kind 0 does.
                if (start) {
                    Calendar endTime = singleBookExamFragment.manualEnd;
                    if (endTime == null) {
                        endTime = selected;
                    }
                    singleBookExamFragment.showTimePicker("تا (پایان)", endTime, false, new SingleBookExamCallback(singleBookExamFragment, 4));
                    return;
                }
                return;
            }
        }
    }

    /**
     * kind picks the branch, and the fragment must be of the class that branch casts to or onClick
     * throws ClassCastException.
     */
    public TimeRangeClickListener(NumberPicker hourPicker, NumberPicker minutePicker, androidx.fragment.app.Fragment baseFragment, MaterialButton materialButton, View view, boolean isStart, QuestionCountListener questionCountListener, ThemedDialog themedDialog, int i) {
        this.kind = i;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.fragment = baseFragment;
        this.button = materialButton;
        this.anchorView = view;
        this.isStart = isStart;
        this.listener = questionCountListener;
        this.dialog = themedDialog;
    }
}
