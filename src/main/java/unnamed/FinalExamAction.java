/*
 * invoke returns an Object whose meaning depends on actionId; every id other than 0 falls through
 * to the active check.
 */
package unnamed;

import ir.privitra.app.StudentFinalExamFragment;

/**
 * Action of the final-exam history screen, chosen by actionId: 0 gives the key its calls are
 * tracked under, 1 tells whether the screen is still active, so a late answer is dropped.
 */
public final class FinalExamAction implements Action {
    public final StudentFinalExamFragment fragment;
    public final int actionId;

    public FinalExamAction(StudentFinalExamFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // The fragment's hashCode makes the key differ per fragment instance, as in
                // StudentFinalExamFragment-12345, so calls of one screen are not mixed with
                // another's.
                return "StudentFinalExamFragment-" + this.fragment.hashCode();
            default:
                return this.fragment.isActive;
        }
    }
}
