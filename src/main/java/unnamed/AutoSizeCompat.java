/*
 * Holds only a static helper that changes the given view in place; the private constructor keeps
 * the class from being instantiated.
 */
package unnamed;

import android.widget.TextView;

/** Uniform text auto-sizing on API 27 and up, where TextView has it itself. */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Shrinks the text between min and max sp (unit 2) in steps of 1. */
    public static void setUniform(TextView textView, int minSp, int maxSp) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSp, maxSp, 1, 2);
    }
}
