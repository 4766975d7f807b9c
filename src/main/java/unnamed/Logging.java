/*
 * Static helpers that write info, debug and error lines to the Android log under one fixed tag, so
 * all of them can be filtered together.
 */
package unnamed;

import android.util.Log;

/** Log lines of the in-app message display. */
public final class Logging {
    private static final String TAG = "FIAM.Display";

    private Logging() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logd(String message) {
        Log.d(TAG, message);
    }

    /**
     * Joins the label and the two numbers, e.g. ("size", 3, 4) gives "size: (3, 4)".
     */
    public static void logValues(String label, int first, int second) {
        Log.i(TAG, label + ": (" + first + ", " + second + ")");
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
