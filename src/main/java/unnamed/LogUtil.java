/*
 * warn formats before logging, so a format string with more placeholders than args throws
 * IllegalFormatException instead of logging.
 */
package unnamed;

import android.util.Log;

/** Warnings of the analytics transport, under its log tag. */
public final class LogUtil {
    public static final String TAG = "TransportRuntime";

    private LogUtil() {
    }

    public static void warn(String format, Object[] args) {
        Log.w(TAG, String.format(format, args));
    }
}
