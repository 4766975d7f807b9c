/*
 * Holds two ARGB colors: alpha 230 of 255 makes the light scrim about 90% opaque, and alpha 128
 * makes the dark one about half opaque.
 */
package unnamed;

import android.graphics.Color;

/** The navigation bar's default scrims: mostly opaque white in light mode, half-dark in dark mode. */
public final class WindowConstants {
    public static final int lightScrim = Color.argb(230, 255, 255, 255);
    public static final int darkScrim = Color.argb(128, 27, 27, 27);
}
