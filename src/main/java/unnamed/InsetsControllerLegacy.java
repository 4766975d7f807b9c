/*
 * Maps light-bar requests onto the decor view's system UI visibility flags. setSystemUiFlag reads
 * the current flags and writes them back with one bit changed. InsetsControllerApi26 reuses it for
 * the navigation bar flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * System-bar appearance below API 26: dark status-bar icons through the decor view's light
 * status-bar flag; the navigation bar has no light mode yet.
 */
public class InsetsControllerLegacy extends InsetsControllerImpl {
    public final Window window;
    public final SoftwareKeyboardControllerCompat keyboardController;

    public InsetsControllerLegacy(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    /**
     * Does nothing at this level; InsetsControllerApi26 overrides it.
     */
    @Override
    public void setLightNavigationBars(boolean light) {
    }

    /** Sets or clears one of the decor view's system UI flags. */
    public final void setSystemUiFlag(int flag, boolean set) {
        View decorView = this.window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Read-modify-write keeps every other flag. With set true the bit is ORed in; with false
        // it is masked out. Setting a bit that is already set leaves the flags unchanged.
        decorView.setSystemUiVisibility(set ? flags | flag : flags & ~flag);
    }
}
