/*
 * Static colour helpers; argbFromXyz relies on AndroidX ColorUtils to turn XYZ values into an
 * opaque colour int.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

/** Color space conversions. */
public final class ColorConversions {
    private ColorConversions() {
    }

    /** The opaque sRGB color of CIE XYZ values (D65, Y from 0 to 100). */
    public static int argbFromXyz(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
