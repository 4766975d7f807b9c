/*
 * Runs one step of the final exam screen per instance, with kind choosing the step. Kinds 1, 4 and
 * 5 run off the main thread and hand on by posting a new instance of kind 2 or 3 through
 * MainActivity.instance.runOnUiThread, because those two touch views. The fragment is the shared
 * state: kind 2 reads active and binding, kind 3 reads mode and examMinutes and replaces
 * countDownTimer, and the nested ExamCountDown writes lastTick and startMinutes each second.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import ir.privitra.app.MainActivity;
import ir.privitra.app.ShowFinalExamFragment;

import java.util.concurrent.TimeUnit;

/**
 * Background steps of the final exam screen, chosen by kind. Kinds 1, 4 and 5 run on their own
 * thread and hand the UI work to the main thread as kinds 2 and 3.
 * <ul>
 * <li>1: a mode 1 exam opened while "final_exam_answer" is unset: after 1.5 seconds, kind 2.</li>
 * <li>2: shows the answer-sheet hint and the guide dialog, whose button stores the preference.</li>
 * <li>4 (the guide was seen before) and 5 (its button was just pressed): kind 3.</li>
 * <li>3: starts the mode 2 countdown, one minute longer than the exam, shown as mm:ss; when it
 * runs out the correction dialog opens with its time-up line.</li>
 * </ul>
 */
public final class ShowFinalExamRunnable implements Runnable {
    public final ShowFinalExamFragment fragment;
    public final int kind;

    public ShowFinalExamRunnable(ShowFinalExamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ShowFinalExamFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                try {
                    // An interrupt during the 1.5-second wait ends the step, so neither the hint
                    // nor the guide dialog appears.
                    Thread.sleep(1500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // Kind 2 is posted to the main thread because it changes a view's visibility and
                // opens a dialog.
                MainActivity.instance.runOnUiThread(new ShowFinalExamRunnable(fragment, 2));
                return;
            case 2:
                // The screen may have gone while this thread slept.
                if (!fragment.active || fragment.binding == null) {
                    return;
                }
                fragment.getBinding().answerHint.setVisibility(View.VISIBLE);
                fragment.showCompletedDialog("\u0628\u0633\u06cc\u0627\u0631 \u062e\u0648\u0628\u060c \u062f\u06cc\u06af\u0631 \u0646\u0645\u0627\u06cc\u0634 \u0646\u062f\u0647!");
                return;
            case 3:
                // Only mode 2 exams are timed, and without a binding there is no timer text to
                // write.
                if (fragment.binding == null || fragment.mode != 2) {
                    return;
                }
                // The earlier timer is cancelled first; otherwise two countdowns would both write
                // the timer text and both could open the correction dialog.
                CountDownTimer previous = fragment.countDownTimer;
                if (previous != null) {
                    previous.cancel();
                }
                // One minute of slack: a 30-minute exam counts down 31 × 60,000 = 1,860,000 ms.
                long totalMillis = TimeUnit.MINUTES.toMillis(fragment.examMinutes + 1L);
                fragment.countDownTimer = new ExamCountDown(fragment, totalMillis).start();
                return;
            default:
                // Kinds 4 and 5, and any other unlisted value, end up here.
                MainActivity.instance.runOnUiThread(new ShowFinalExamRunnable(fragment, 3));
                return;
        }
    }

    /** The mode 2 countdown; each tick records the time left on the fragment. */
    public static final class ExamCountDown extends CountDownTimer {
        public final ShowFinalExamFragment fragment;

        public ExamCountDown(ShowFinalExamFragment fragment, long millis) {
            super(millis, 1000L);
            this.fragment = fragment;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            fragment.lastTick = millisUntilFinished;
            // Minutes left; showFinishDialog compares it with the exam's minutes.
            fragment.startMinutes = millisUntilFinished / 60000L;
            // Minutes are not wrapped into hours: 3,723,000 ms left reads 62:03.
            fragment.getBinding().timerText.setText(String.format("%02d:%02d",
                    millisUntilFinished / 60000L, millisUntilFinished / 1000L % 60L));
        }

        @Override
        public final void onFinish() {
            // The last onTick can come a little above zero, so the fields and the text are zeroed
            // here.
            fragment.lastTick = 0L;
            fragment.startMinutes = 0L;
            fragment.getBinding().timerText.setText(String.format("%02d:%02d", 0L, 0L));
            // A screen that is no longer active gets no dialog; true picks the time-up version.
            if (fragment.active) {
                fragment.showCorrectionDialog(true);
            }
        }
    }
}
