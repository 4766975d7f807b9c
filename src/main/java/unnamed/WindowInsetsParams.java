/*
 * Bundles a bar's two scrim colors with a function that takes Resources and returns whether dark
 * mode is on. getScrim picks the color once that answer is known.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** The style of one system bar: its scrim in light and dark mode, and how dark mode is told. */
public class WindowInsetsParams {

    public final int lightScrim;
    public final int darkScrim;
    public final Function1<Resources, Boolean> detectDarkMode;

    public WindowInsetsParams(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        // Example: getScrim(true) gives darkScrim and getScrim(false) gives lightScrim.
        return isDark ? darkScrim : lightScrim;
    }
}
