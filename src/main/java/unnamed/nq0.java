/*
 * Holds the cutout it was built with, unchanged.
 */
package unnamed;

import android.view.DisplayCutout;

/** The display cutout a window's insets report, if any. */
public final class nq0 {
    public final DisplayCutout cutout;

    public nq0(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}
