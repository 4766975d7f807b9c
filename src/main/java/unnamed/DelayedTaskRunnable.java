/*
 * A runnable that the single-book exam screen posts to its views. run stops if the view binding is
 * gone or the fragment is detached, and otherwise picks its work by kind.
 */
package unnamed;

import ir.privitra.app.SingleBookExamFragment;

/**
 * Work the single-book exam screen posts to its views, by kind:
 * 0 after moving to the form step: with no content chosen yet, the content dropdown opens;
 * 1 after an enter transition without an animation: the manual-mode auto start (autoStartTimer);
 * 2 the auto start itself, in manual mode: the start time is asked (callback kind 3), and its
 *   confirmation asks the end.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final SingleBookExamFragment fragment;
    public final int kind;

    public DelayedTaskRunnable(SingleBookExamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        SingleBookExamFragment fragment = this.fragment;
        SingleBookExamBinding binding = fragment.binding;
        if (binding == null || !fragment.isAdded()) {
            return;
        }
        switch (this.kind) {
            case 0:
                // A contentId of 0 means no content is chosen yet.
                if (fragment.contentId == 0) {
                    binding.contentDropdown.requestFocus();
                    binding.contentDropdown.showDropDown();
                }
                return;
            case 1:
                fragment.autoStartTimer();
                return;
            // Every kind other than 0 and 1 ends up here. It acts only on step 1 outside timer
            // mode, and it opens the picker at the current manual start with the escaped text as
            // its title.
            default:
                if (fragment.step == 1 && !fragment.timerMode) {
                    fragment.showTimePicker("\u0627\u0632 (\u0634\u0631\u0648\u0639)", fragment.manualStart, true, new SingleBookExamCallback(fragment, 3));
                }
        }
    }
}
