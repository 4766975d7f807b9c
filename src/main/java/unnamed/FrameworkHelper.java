/*
 * Keeps the device awake while an intent is handed to a client. The lock is let go once the send's
 * result calls back, or after a minute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** Sends an intent to the messaging service while holding a wake lock for up to a minute. */
public class FrameworkHelper {

    public static void dispatch(Context context, MessengerClient client, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.messaging");
        // Not reference counted, so the single release below frees it. The isHeld check skips a
        // lock the 60-second timeout already let go.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(60000L);
        client.send(intent).d(new WorkerPool(2), task -> {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            return null;
        });
    }
}
