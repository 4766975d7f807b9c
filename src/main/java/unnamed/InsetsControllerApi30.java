/*
 * Sets the light status and navigation bar appearance through the platform insets controller. Both
 * setters go through setAppearance, which changes only the one appearance bit it is asked for.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** System-bar appearance from API 30: the window's insets controller sets the light appearances. */
public class InsetsControllerApi30 extends InsetsControllerImpl {
    public final Window window;
    public final SoftwareKeyboardControllerCompat keyboardController;

    public InsetsControllerApi30(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    /**
     * The appearance is also passed as the mask, so only that bit changes. With set true the bit
     * is written as 1; with false the value 0 clears it. Every other appearance bit keeps its
     * current state.
     */
    public final void setAppearance(int appearance, boolean set) {
        WindowInsetsController controller = this.window.getInsetsController();
        // Without a controller the appearance stays as it was.
        if (controller != null) {
            controller.setSystemBarsAppearance(set ? appearance : 0, appearance);
        }
    }
}
