package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.navigation.Navigation;

import ir.privitra.app.R;
import ir.privitra.app.SingleBookExamFragment;

/**
 * Dialog button handler for SingleBookExamFragment. The mode picks the action and the pressed
 * button is ignored: 0 starts the timer, 1 resets it, any other value clears the manual times.
 * Made without the fragment, it is the button of one of the app's other dialogs, picked by mode:
 * 4 (a wrong phone number: back to the login screen), 7 and 10 (leave the exam: back from it),
 * 13 (the exam guide is not shown again), and with a context 1 (the downloads are opened); every
 * other mode is a button that only closes its dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final SingleBookExamFragment fragment;
    public final int mode;
    public final Context context;
    public DialogClickListener(SingleBookExamFragment fragment, int i) {
        this.mode = i;this.fragment = fragment;
        this.context = null;
    }

    public DialogClickListener(int mode) {
        this.mode = mode;
        this.fragment = null;
        this.context = null;
    }

    public DialogClickListener(Context context, int mode) {
        this.mode = mode;
        this.fragment = null;
        this.context = context;
    }

    private void onAppDialogClick() {
        if (this.context != null) {
            if (this.mode == 1) {
                this.context.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        switch (this.mode) {
            case 4:
            case 7:
            case 10:
                Navigation.findNavController(AppContainer.getMainActivity(), R.id.mainNavHostFragment).popBackStack();
                return;
            case 13:
                AppSettings.getPrefs().edit().putInt("hh1", 1).apply();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final SingleBookExamFragment fragment = this.fragment;
        if (fragment == null) {
            onAppDialogClick();
            return;
        }
        switch (mode) {
            case 0:
                fragment.startTimer();
                break;
            case 1:
                fragment.resetTimer();
                break;
            default:
                // Clearing the manual times shows "--:--" in the start and end, hides the duration and the
                // manual card, and shows the timer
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
                    binding.tvManualStart.setText("--:--");
                    SingleBookExamBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    } else {
                        binding2.tvManualEnd.setText("--:--");
                        SingleBookExamBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        } else {
                            binding3.manualDurationLayout.setVisibility(View.GONE);
                            SingleBookExamBinding binding4 = fragment.binding;
                            if (binding4 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            } else {
                                binding4.timerContainer.setVisibility(View.VISIBLE);
                                SingleBookExamBinding binding5 = fragment.binding;
                                if (binding5 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    throw null;
                                } else {
                                    binding5.manualCard.setVisibility(View.GONE);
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
