package unnamed;

import android.content.DialogInterface;
import android.view.View;

import ir.privitra.app.SingleBookExamFragment;

/**
 * Dialog button handler for SingleBookExamFragment. The mode picks the action and the pressed
 * button is ignored: 0 starts the timer, 1 resets it, any other value clears the manual times.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final SingleBookExamFragment fragment;
    public final int mode;
    public DialogClickListener(SingleBookExamFragment fragment, int i) {
        this.mode = i;this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final SingleBookExamFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.startTimer();
                break;
            case 1:
                fragment.resetTimer();
                break;
            default:
                // Clearing the manual times shows "--:--" in D and C, hides r and s, and shows z
                // before switching the timer mode on.
                fragment.manualStart = null;
                fragment.manualEnd = null;
                SingleBookExamBinding binding = fragment.binding;
                // The binding is read again before each use. A null binding at any step stops
                // through throwUninitialized, and throw null runs if that call returns.
                if (binding == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                } else {
                    binding.D.setText("--:--");
                    SingleBookExamBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    } else {
                        binding2.C.setText("--:--");
                        SingleBookExamBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        } else {
                            binding3.r.setVisibility(View.GONE);
                            SingleBookExamBinding binding4 = fragment.binding;
                            if (binding4 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            } else {
                                binding4.z.setVisibility(View.VISIBLE);
                                SingleBookExamBinding binding5 = fragment.binding;
                                if (binding5 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                } else {
                                    binding5.s.setVisibility(View.GONE);
                                    fragment.setTimerMode(true);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

}
