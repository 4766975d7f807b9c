/*
 * Static wrappers that set each flag to true on the given activity; callers must check the API
 * level first, because these Activity methods do not exist below 27.
 */
package unnamed;

import android.app.Activity;

/**
 * Lock-screen calls of API 27 and above.
 */
public final class LockScreenApi {
    private LockScreenApi() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
