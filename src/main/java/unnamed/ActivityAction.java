/*
 * Shows a one-time toast on the main activity, recorded through a preference. The type passed in
 * is not read by run.
 */
package unnamed;

import android.widget.Toast;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;

/**
 * Work posted to the main activity's thread. 3: the one-time hint of the final-exam viewer that
 * pages can be zoomed; it is marked as shown so it does not come again.
 */
public final class ActivityAction implements Runnable {
    public final int type;

    public ActivityAction(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        MainActivity activity = MainActivity.instance;
        // With no live activity nothing happens, and the hint is not marked as shown, so it can
        // appear later.
        if (activity == null) {
            return;
        }
        Base base = Base.instance;
        // -1 is the default for "never shown"; any stored value, including 0, counts as already
        // shown.
        if (AppSettings.getPrefs().getInt("final_exam_help", -1) != -1) {
            return;
        }
        // The flag is written before the toast is shown, so a failure while showing the toast does
        // not make it repeat.
        AppSettings.putIntPref(1, "final_exam_help");
        // The duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity.getApplicationContext(), "\u0642\u0627\u0628\u0644\u06cc\u062a \u0632\u0648\u0645 \u06a9\u0631\u062f\u0646 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f\n(\u0628\u0627 \u06a9\u0634\u06cc\u062f\u0646 \u062f\u0648 \u0627\u0646\u06af\u0634\u062a \u0631\u0648\u06cc \u0635\u0641\u062d\u0647)", 1).show();
    }
}
