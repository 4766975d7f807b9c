/*
 * Turns off the system's contrast scrims for both bars in one call. These Window methods exist
 * only from API 29, so callers must check the level first.
 */
package unnamed;

import android.view.Window;

/**
 * Window calls of API 29 and above: no contrast scrim behind the transparent system bars.
 */
public final class WindowApi29 {
    private WindowApi29() {
    }

    public static void apply(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
