/*
 * Overrides the two cancel setters so that the dialog keeps, in its own fields, what it passed on
 * to BottomSheetDialog; the constructor fetches the sheet's behaviour from the base class once and
 * keeps it.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that keeps what decides a tap outside the sheet: whether it may be
 * cancelled and whether a tap outside cancels it (read once from the theme's
 * windowCloseOnTouchOutside unless set). It also holds the sheet's container, its behaviour and
 * the callback that applies the window insets to the sheet.
 */
public class CancelableSheetDialog extends BottomSheetDialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;
    public FrameLayout container;
    public BottomSheetBehavior behavior;
    public SheetInsetsCallback insetsCallback;

    public CancelableSheetDialog(Context context, int theme) {
        super(context, theme);
        this.behavior = getBehavior();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing a tap outside to cancel forces cancelable on, because only a dialog that may be
        // cancelled can be cancelled by that tap; passing false leaves cancelable as it was.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = cancel;
        this.canceledOnTouchOutsideSet = true;
    }
}
