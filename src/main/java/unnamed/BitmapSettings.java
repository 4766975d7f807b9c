/*
 * Constants and static helpers for decoded images. The private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.Closeable;

/** Defaults and helpers for decoded images. */
public final class BitmapSettings {
    /** Hardware bitmaps where the platform has them (API 26 and up), ARGB_8888 otherwise. */
    public static final Bitmap.Config defaultConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;

    private BitmapSettings() {
    }

    /** Closes the resource, rethrowing runtime exceptions and ignoring any other failure. */
    public static void closeQuietly(Closeable resource) {
        try {
            // Runtime exceptions propagate and checked failures such as IOException are swallowed.
            // A null resource throws NullPointerException, which is a runtime exception, so it is
            // rethrown.
            resource.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
