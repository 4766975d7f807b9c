/*
 * Lays the window out edge to edge with transparent status and navigation bars, then sets each
 * bar's light-appearance flag from the dark flag passed in.
 */
package unnamed;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class WindowInsetsStyler extends SystemBarStyler {
    @Override
    public void apply(WindowInsetsParams statusBarStyle, WindowInsetsParams navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        SnackbarHelper.setDecorFits(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        WindowHelper.adjustStatusBar(window);
        WindowHelper.adjustNavigationBar(window);
        SoftwareKeyboardControllerCompat keyboardHelper = new SoftwareKeyboardControllerCompat(view);
        // The controller is picked by API level from newest to oldest (35, 30, 26, then a legacy
        // fallback), each built with the same keyboard controller for the view.
        InsetsControllerImpl controller = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, keyboardHelper) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, keyboardHelper) : Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window, keyboardHelper) : new InsetsControllerLegacy(window, keyboardHelper);
        // The flags are inverted, so a dark bar gets light set to false and vice versa.
        controller.setLightStatusBars(!statusBarDark);
        controller.setLightNavigationBars(!navigationBarDark);
    }
}
