/*
 * The base of the per-range stylers: apply turns off decor fitting and adds two flags for the
 * translucent bars, and configureWindow does nothing.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Sets a window up to draw behind its system bars, one subclass per API range. This base is the
 * oldest range: translucent bars over content laid out edge to edge.
 */
public class SystemBarStyler {

    public void apply(WindowInsetsParams statusBarStyle, WindowInsetsParams navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The flags are added to those already on the window, so other window flags stay set.
        window.addFlags(67108864);
        window.addFlags(134217728);
    }

    /** How the window is laid out around a display cutout; the oldest range leaves it as is. */
    public void configureWindow(Window window) {
    }
}
