package unnamed;

import android.view.Window;

/** Window helpers for API 29 and up. */
public final class WindowHelper {

    /** A transparent navigation bar that the system does not tint for contrast. */
    public static void makeNavigationBarTransparent(Window window) {
        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(0);
    }
}
