/*
 * A static wrapper that passes a type mask and insets to WindowInsets.Builder.setInsets, which
 * exists from API 30.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Calls into the API 30 platform insets builder. */
public final class k2 {
    private k2() {
    }

    public static void u(WindowInsets.Builder builder, int platformTypeMask, Insets insets) {
        builder.setInsets(platformTypeMask, insets);
    }
}
