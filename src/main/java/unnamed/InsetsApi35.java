/*
 * Inherits apply from InsetsApi30 unchanged; only the type differs.
 */
package unnamed;

import android.view.Window;

/** API 35 shows the soft keyboard through the insets controller as API 30 does. */
public class InsetsApi35 extends InsetsApi30 {
    public InsetsApi35(Window window, SessionState state) {
        super(window, state);
    }
}
