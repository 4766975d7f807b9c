/*
 * Routes the clicks of two screens through one listener. owner decides the screen:
 * AddStudyFragment, or otherwise DiscountCodeDialog. kind picks the action on that screen.
 * Add-study kinds switch the timer mode, start or stop the timer, or open a time picker whose
 * DatePickerListener kind, 0 or 1, says which end of the study time it sets. Discount kinds call
 * the dialog's methods, and kinds 1 and 3 set its editing flag first.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.AddStudyFragment;

/**
 * The buttons of the add-study screen and of the discount sheet, chosen by screen and kind.
 * <ul>
 * <li>add study: 0 timer mode, 1 manual mode, 2 start the timer, 3 stop it, 4 pick the start
 * time, 5 pick the end time;</li>
 * <li>discount sheet: 0 apply the code, 1 open the code input, 2 the applied code (remove it),
 * 3 clear the input, 4 close the sheet.</li>
 * </ul>
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner instanceof AddStudyFragment) {
            AddStudyFragment fragment = (AddStudyFragment) this.owner;
            switch (this.kind) {
                // Kinds 0 and 1 share one path: kind 0 passes true to setTimerMode and kind 1
                // passes false.
                case 0:
                case 1:
                    // The chosen mode's section shows, and the continue button follows its rule.
                    fragment.setTimerMode(this.kind == 0);
                    fragment.updateModeVisibility();
                    fragment.updateStartButtonState();
                    return;
                case 2:
                    fragment.startTimer();
                    return;
                case 3:
                    fragment.stopTimer(false);
                    return;
                case 4:
                    // Opens the picker at manualStart, passing true for the start end, with a
                    // listener of kind 0 to receive the chosen time.
                    fragment.showTimePickerDialog("\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647", fragment.manualStart, true, new DatePickerListener(fragment, 0));
                    return;
                // Every add-study kind above 4, not only 5, opens the end-time picker at manualEnd
                // with a listener of kind 1.
                default:
                    fragment.showTimePickerDialog("\u0632\u0645\u0627\u0646 \u067e\u0627\u06cc\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647", fragment.manualEnd, false, new DatePickerListener(fragment, 1));
                    return;
            }
        }
        // Any owner that is not an AddStudyFragment is cast to DiscountCodeDialog, so a different
        // owner type throws ClassCastException.
        DiscountCodeDialog dialog = (DiscountCodeDialog) this.owner;
        switch (this.kind) {
            case 0:
                dialog.applyDiscount();
                return;
            case 1:
                // editing is set before refreshUi and updateCancelable so both see the input
                // state; focus moves to codeInput last.
                dialog.editing = true;
                dialog.refreshUi();
                dialog.updateCancelable();
                dialog.binding.codeInput.requestFocus();
                return;
            case 2:
                dialog.confirmRemove();
                return;
            case 3:
                // Leaving editing mode hides the keyboard before the input is reset.
                dialog.editing = false;
                dialog.hideKeyboard();
                dialog.resetInput();
                return;
            // Any kind above 3 closes the sheet through confirmClose.
            default:
                dialog.confirmClose();
        }
    }
}
