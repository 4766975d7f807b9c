/*
 * Enables uniform auto-size text on a TextView.
 */
package unnamed;

import android.widget.TextView;

/** Platform auto-size (API 27 and up): uniform between min and max sp, step 1. */
public final class TextSizeCompat {

    public static void applyAutoSize(TextView textView, int minTextSize, int maxTextSize) {
        // Step 1 with unit 2, TypedValue.COMPLEX_UNIT_SP, so sizes change in whole sp.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, 2);
    }
}
