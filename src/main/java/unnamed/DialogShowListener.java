/*
 * Does work that must wait until a dialog is on screen. The constructor used decides which branch
 * onShow takes: a non-null dialog field means the goal dialog case.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ir.privitra.app.DashboardFragment;

/**
 * Runs when a dialog is shown.
 * For the dashboard's goal dialog (day id, dialog, its views, the dashboard, the day it was
 * opened for): the "save goal" button gets its click listener now, so a failed check keeps the
 * dialog open instead of the button closing it.
 * Built without arguments, for a bottom sheet: the sheet opens fully expanded and skips the
 * half-open state.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final long planningDayId;
    public final AlertDialog dialog;
    public final GoalDialogBinding binding;
    public final DashboardFragment fragment;
    public final String dayDate;

    public DialogShowListener() {
        // With every field null or zero, onShow falls through to the bottom-sheet branch.
        this(0L, null, null, null, null);
    }

    public DialogShowListener(long planningDayId, AlertDialog dialog, GoalDialogBinding binding, DashboardFragment fragment, String dayDate) {
        this.planningDayId = planningDayId;
        this.dialog = dialog;
        this.binding = binding;
        this.fragment = fragment;
        this.dayDate = dayDate;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (this.dialog != null) {
            // getButton returns the positive button only once the dialog has been shown, which is
            // why this is done here. Replacing its listener also stops the default close-on-click.
            this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    new AddGoalClickListener(this.planningDayId, this.dialog, this.binding, this.fragment, this.dayDate));
            return;
        }
        // Any other dialog type is left as it is.
        if (dialogInterface instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialogInterface).getBehavior();
            // With the collapsed state skipped, dragging down closes the sheet instead of stopping
            // it half open.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
