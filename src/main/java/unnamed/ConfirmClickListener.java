/*
 * onClick validates the dialog's userStage, userGrade and schoolField, where -1 means not chosen.
 * It then either submits them through the dialog or saves them on the device. The first missing
 * choice shows a snackbar and ends the click.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * The grade dialog's confirm button. A stage and grade must be chosen, and a field for grades 10
 * to 12. A logged-in student's choice is sent to the server (ProfileSaveCallback stores it once
 * accepted); otherwise it is only stored on the device, and the dialog reports completion and
 * closes as after a save.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final GradeSelectionDialog dialog;
    public final boolean loggedIn;

    public ConfirmClickListener(GradeSelectionDialog dialog, boolean loggedIn) {
        this.dialog = dialog;
        this.loggedIn = loggedIn;
    }

    @Override
    public final void onClick(View view) {
        GradeSelectionDialog dialog = this.dialog;
        if (dialog.userStage == -1) {
            dialog.showSnackbar("\u0644\u0637\u0641\u0627\u064b \u0645\u0642\u0637\u0639 \u062a\u062d\u0635\u06cc\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
            return;
        }
        if (dialog.userGrade == -1) {
            dialog.showSnackbar("\u0644\u0637\u0641\u0627\u064b \u067e\u0627\u06cc\u0647 \u062a\u062d\u0635\u06cc\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
            return;
        }
        // A field is required only from grade 10 up: grade 11 with schoolField -1 stops here, but
        // grade 9 does not.
        if (dialog.userGrade >= 10 && dialog.schoolField == -1) {
            dialog.showSnackbar("\u0644\u0637\u0641\u0627\u064b \u0631\u0634\u062a\u0647 \u062a\u062d\u0635\u06cc\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
            return;
        }
        // Below grade 10, a field chosen earlier is cleared, so grade 8 with field 2 is saved or
        // sent with -1.
        if (dialog.userGrade < 10) {
            dialog.schoolField = -1;
        }
        if (this.loggedIn) {
            // Returns right after submitting, so the message, the completion call and the
            // dismissal below do not run on this path.
            dialog.submitProfile(dialog.userStage, dialog.userGrade, dialog.schoolField);
            return;
        }
        dialog.saveUserSelection(dialog.userStage, dialog.userGrade, dialog.schoolField);
        // Shows a success message in green (0, 195, 0); sectionHost is then told, if it is set,
        // before the dialog is dismissed when dismissable is true.
        AppContainer.showMessage(Color.rgb(0, 195, 0), 28, "\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f!", "");
        Updatable listener = dialog.sectionHost;
        if (listener != null) {
            listener.onComplete();
        }
        if (dialog.dismissable) {
            dialog.dismiss();
        }
    }
}
