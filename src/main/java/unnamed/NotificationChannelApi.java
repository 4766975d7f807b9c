/*
 * Guards API 26 code: prepare throws IllegalStateException below API 26.
 */
package unnamed;

import android.os.Build;

/** Notification channels exist from API 26; prepare() is called before one is made. */
public final class NotificationChannelApi {
    private NotificationChannelApi() {
    }

    public static void prepare() {
        // For example, on API 25 this throws, and on 26 and up it returns.
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Notification channels need API 26");
        }
    }
}
