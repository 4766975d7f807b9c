/*
 * Lets content draw behind the system bars, colours each bar with the scrim its style gives for
 * that bar's dark flag, and sets the bar appearance from the same flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** API 26 and 27: bars take the style's scrim, with light bar icons over a light scrim. */
public class OreoWindowConfigurator extends SystemBarStyler {

    @Override
    public void apply(WindowInsetsParams statusBarStyle, WindowInsetsParams navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarDark));
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        // The flags are inverted: statusBarDark false asks for the light status bar appearance.
        controller.setAppearanceLightStatusBars(!statusBarDark);
        controller.setAppearanceLightNavigationBars(!navigationBarDark);
    }
}
