/*
 * Persists the switch on every change, with no check of the old value; apply writes in the
 * background, so the method returns at once.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The splash switch of the settings screen: stores under "showSplash" whether the splash screen is
 * shown at start (SplashFragment reads the same key).
 */
public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        AppSettings.getPrefs().edit().putBoolean("showSplash", checked).apply();
    }
}
