/*
 * Keeps the dialog's examType in step with the first radio button, saves it to the app preferences
 * and then starts the dialog's selection animation.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The first exam-type radio: checking it picks the timed exam, unchecking it the plain view. The
 * choice is kept in "SettingExamType" for the next time, and the dialog animates to it.
 */
public final class ExamTypeRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final ExamTypeDialogFragment dialog;

    public ExamTypeRadioListener(ExamTypeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ExamTypeDialogFragment dialog = this.dialog;
        // The field is set first so that animateSelection and a later button click read the new
        // choice; apply() writes the preference without waiting for the disk.
        dialog.examType = isChecked;
        AppSettings.getPrefs().edit().putBoolean("SettingExamType", isChecked).apply();
        dialog.animateSelection(true);
    }
}
