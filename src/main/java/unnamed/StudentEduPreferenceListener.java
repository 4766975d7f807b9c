/*
 * Watches shared preferences for a change to the "studentEdu" key. While MainActivity.instance is
 * set, it posts UiTask(1) to run on the UI thread of the activity that
 * AppContainer.getMainActivity returns. Other keys and a null key are ignored.
 */
package unnamed;

import android.content.SharedPreferences;

import ir.privitra.app.MainActivity;

public final class StudentEduPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MainActivity activity = MainActivity.instance;
        if (key != null && key.hashCode() == -1032446085 && key.equals("studentEdu")) {
            MainActivity currentActivity = MainActivity.instance;
            if (MainActivity.instance != null) {
                AppContainer.getMainActivity().runOnUiThread(new UiTask(1));
            }
        }

    }
}
