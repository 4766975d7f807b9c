/*
 * Runnable that sets or clears the notification delegate, writes the initialized flag, and always
 * completes the completion. Because that last step is in finally, the completion is set even if
 * the system call or the preferences throw; the exception still propagates.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Turns the delegation of the app's notifications to Google Play services on or off (Android 10
 * and later), records that this was done, and completes the given completion.
 */
public final class u23 implements Runnable {
    private static final String PREFERENCES = "com.google.firebase.messaging";

    public final Context context;
    public final boolean enabled;
    public final cy3 completion;

    public u23(Context context, boolean enabled, cy3 completion) {
        this.context = context;
        this.enabled = enabled;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            // setNotificationDelegate exists only from API 29, so older devices only get the flag
            // written.
            if (Build.VERSION.SDK_INT >= 29) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager != null) {
                    // Passing null clears any existing delegate.
                    manager.setNotificationDelegate(enabled ? "com.google.android.gms" : null);
                }
            }
            // apply writes asynchronously, so the flag may not yet be on disk when the completion
            // is set.
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            // In finally, so the completion is set on success and on failure alike.
            completion.trySetResult(null);
        }
    }
}
