/*
 * Shows the soft keyboard from API 30 by asking the window's insets controller to show the IME
 * insets type.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** From API 30 the window's insets controller shows the soft keyboard (the IME insets). */
public class InsetsApi30 {
    public final Window window;
    public final SessionState state;

    public InsetsApi30(Window window, SessionState state) {
        this.window = window;
        this.state = state;
    }

    public void apply() {
        // getInsetsController may return null, and then apply does nothing.
        WindowInsetsController controller = this.window.getInsetsController();
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
    }
}
