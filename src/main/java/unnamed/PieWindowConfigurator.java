/*
 * Sets the cutout mode directly on the window's current attributes object.
 */
package unnamed;

import android.view.Window;

/** API 28: as API 26, and content also lays out into short-edge display cutouts. */
public class PieWindowConfigurator extends OreoWindowConfigurator {

    @Override
    public void configureWindow(Window window) {
        // 1 is the platform's LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES value.
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
