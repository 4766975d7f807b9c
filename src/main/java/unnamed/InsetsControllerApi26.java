/*
 * Extends the pre-26 controller so that setLightNavigationBars, which does nothing there, sets or
 * clears the light navigation bar flag through the inherited setSystemUiFlag. Status bars keep the
 * inherited handling.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** System-bar appearance on API 26 to 29: the navigation bar gets its light flag too. */
public class InsetsControllerApi26 extends InsetsControllerLegacy {

    public InsetsControllerApi26(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        super(window, keyboardController);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
