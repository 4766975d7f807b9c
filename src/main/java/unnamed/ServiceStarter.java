/*
 * Static shortcut for starting a foreground service; the platform then requires the started
 * service to call startForeground itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts a service that will put itself in the foreground, as androidx.core's ContextCompat does.
 */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void startForeground(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
