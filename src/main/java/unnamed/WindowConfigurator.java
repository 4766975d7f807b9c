package unnamed;

import android.view.Window;

/**
 * Applies WindowParams to the attributes of the window being configured.
 */
public final class WindowConfigurator extends WindowInsetsStyler {
    @Override
    public void configureWindow(Window window) {
        WindowParams.apply(window.getAttributes());
    }
}
