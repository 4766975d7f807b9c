/*
 * Gathers static Window setters that keep the system from tinting transparent bars. All of them
 * need API 29, so callers must check the level first.
 */
package unnamed;

import android.view.Window;

/** Window helpers for API 29 and up. */
public final class WindowHelper {

    /** A transparent navigation bar that the system does not tint for contrast. */
    public static void makeNavigationBarTransparent(Window window) {
        window.setNavigationBarContrastEnforced(false);
        // Color 0 is ARGB with zero alpha, which is fully transparent. Because contrast
        // enforcement is already off, the system draws no scrim behind it.
        window.setNavigationBarColor(0);
    }

    /** No contrast scrim behind a transparent status bar. */
    public static void adjustStatusBar(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /** No contrast scrim behind a transparent navigation bar. */
    public static void adjustNavigationBar(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
