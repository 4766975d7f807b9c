/*
 * Runs one of two deferred actions on an AddStudyFragment, chosen by the kind given at
 * construction. Kind 0 calls autoStartIfNeeded. Any other kind may open a time picker for the
 * manual start time.
 */
package unnamed;

import ir.privitra.app.AddStudyFragment;

public final class AddStudyRunnable implements Runnable {
    public final int type;
    public final AddStudyFragment fragment;

    public AddStudyRunnable(AddStudyFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        AddStudyFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.autoStartIfNeeded();
                return;
            default:
                // The picker opens only while the fragment is resumed and in neither
                // chapter-selection nor timer mode, and otherwise the run does nothing. It starts
                // from manualStart, and the chosen time goes to a DatePickerListener of kind 3.
                if (fragment.resumed && !fragment.chapterSelection && !fragment.timerMode) {
                    fragment.showTimePickerDialog("\u0627\u0632 (\u0634\u0631\u0648\u0639)", fragment.manualStart, true, new DatePickerListener(fragment, 3));
                    return;
                }
                return;
        }
    }
}
