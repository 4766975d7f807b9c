/*
 * Adds nothing to InsetsApi21, so API 26 to 29 use the inherited focus-and-showSoftInput path
 * unchanged.
 */
package unnamed;

import android.view.Window;

/** The API 26 to 29 way to show the soft keyboard, which is still the input method's. */
public class InsetsApi26 extends InsetsApi21 {
    public InsetsApi26(Window window, SessionState state) {
        super(window, state);
    }
}
