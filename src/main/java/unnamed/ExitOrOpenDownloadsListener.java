/*
 * Dialog button listener for an UpdateDialogFragment: one variant only closes the activity on a
 * forced update, while the other first opens the system downloads screen.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public final class ExitOrOpenDownloadsListener implements DialogInterface.OnClickListener {
    /**
     * Set by the constructor used: (activity, dialog) gives 1 and the downloads branch, and
     * (dialog, activity) gives 0.
     */
    public final int kind;
    public final AppActivity activity;

    public ExitOrOpenDownloadsListener(AppActivity appActivity, UpdateDialogFragment dialog) {
        this.kind = 1;
        this.activity = appActivity;
        this.host = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        UpdateDialogFragment updateDialogFragment = this.host;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                if (updateDialogFragment.isForceUpdate()) {
                    activity.finish();
                    break;
                }
                break;
            default:
                try {
                    // When no app handles the downloads intent, the catch shows a long toast
                    // telling the user where to open the file, and the activity is not finished
                    // even for a forced update.
                    activity.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
                    if (updateDialogFragment.isForceUpdate()) {
                        activity.finish();
                        break;
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "برنامه Downloads دستگاه پیدا نشد. فایل را از پوشه Download/ExamPlanner باز نمایید.", 1).show();
                    break;
                }
                break;
        }
    }

    public final UpdateDialogFragment host;

    public ExitOrOpenDownloadsListener(UpdateDialogFragment dialog, AppActivity appActivity) {
        this.kind = 0;
        this.host = dialog;
        this.activity = appActivity;
    }
}
