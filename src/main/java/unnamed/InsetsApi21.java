/*
 * Asks the input method to show the keyboard for a window, on API levels before the insets
 * controller. apply finds a view, gives it focus if it has none, and then calls showSoftInput with
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for a window before API 30: the input method is asked to show itself
 * for the window's focused view (the window's content when nothing has focus).
 */
public class InsetsApi21 {
    public final Window window;
    public final SessionState state;

    public InsetsApi21(Window window, SessionState state) {
        this.window = window;
        this.state = state;
    }

    public void apply() {
        View view = this.window.getCurrentFocus();
        if (view == null) {
            view = this.window.findViewById(16908290);
        }
        if (view == null) {
            return;
        }
        // The input method acts on showSoftInput only for a view that has focus, so a view reached
        // through the fallback is focused first.
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flags 0 make this a plain show request, with neither the implicit nor the forced
            // flag.
            manager.showSoftInput(view, 0);
        }
    }
}
