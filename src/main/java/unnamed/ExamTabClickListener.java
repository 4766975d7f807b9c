/*
 * Handles clicks for an ExamTypeDialogFragment. Id 0 only dismisses the dialog, and any other id
 * starts an exam. When examType is false, it navigates with an ExamMessage of mode 1. When
 * examType is true, logged-in users get mode 2 with the duration added to the title, and other
 * users are sent to the buy-package login dialog. Every path ends by calling b0(false, false).
 */
package unnamed;

import androidx.navigation.NavController;

import android.os.Bundle;
import android.view.View;

import ir.privitra.app.Base;
import ir.privitra.app.FinalExamTabsFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.R;

import java.util.HashMap;

public final class ExamTabClickListener implements View.OnClickListener {
    public final ExamTypeDialogFragment fragment;
    public final int id;

    public ExamTabClickListener(ExamTypeDialogFragment examTypeDialogFragment, int id) {
        this.id = id;
        this.fragment = examTypeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ExamTypeDialogFragment examTypeDialogFragment = this.fragment;
        switch (i) {
            case 0:
                examTypeDialogFragment.b0(false, false);
                return;
            default:
                String str = examTypeDialogFragment.examTitle;
                int i2 = examTypeDialogFragment.examId;
                int i3 = examTypeDialogFragment.examIndex;
                if (!examTypeDialogFragment.examType) {
                    // Example: examTitle "Math" with toolbar title "Final" gives "Math (Final)".
                    String title = str + " (" + FinalExamTabsFragment.toolbarTitle + ")";
                    ExamMessage examMessage = new ExamMessage(title, i3, i2, 1);
                    MainActivity activity = MainActivity.instance;
                    AppContainer.getMainActivity().navController.navigate(examMessage);
                    examTypeDialogFragment.b0(false, false);
                    return;
                }
                Base base = Base.instance;
                if (AppSettings.isLoggedIn()) {
                    // The duration follows a comma, so "Math" with "Final" and 45 gives "Math
                    // (Final),45", and one title string carries both values.
                    String title2 = str + " (" + FinalExamTabsFragment.toolbarTitle + ")," + examTypeDialogFragment.durationMinutes;
                    ExamMessage examMessage2 = new ExamMessage(title2, i3, i2, 2);
                    MainActivity activity = MainActivity.instance;
                    AppContainer.getMainActivity().navController.navigate(examMessage2);
                    examTypeDialogFragment.b0(false, false);
                    return;
                }
                MainActivity activity = MainActivity.instance;
                // Not logged in: builds the arguments by hand and copies mustShowSnackbar = 2 from
                // the map into the Bundle for the login dialog destination.
                NavController navController = AppContainer.getMainActivity().navController;
                HashMap map = new HashMap();
                map.put("mustShowSnackbar", 2);
                // getClass serves only as a null check on the controller; a null controller throws
                // here, before any navigation.
                navController.getClass();
                Bundle bundle = new Bundle();
                if (map.containsKey("mustShowSnackbar")) {
                    bundle.putInt("mustShowSnackbar", (Integer) map.get("mustShowSnackbar"));
                }
                navController.navigate(R.id.nav_buy_package_login_dialog_fragment, bundle, null);
                examTypeDialogFragment.b0(false, false);
                return;
        }
    }
}
