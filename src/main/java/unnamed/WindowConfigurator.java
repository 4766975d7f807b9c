package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Lets the window being configured draw into every display cutout (API 30 and up).
 */
public final class WindowConfigurator extends WindowInsetsStyler {
    @Override
    public void configureWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
