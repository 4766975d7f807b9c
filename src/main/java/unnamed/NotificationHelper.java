/*
 * Each instance keeps the Context it was built with and the NotificationManager looked up from it
 * once, in the constructor; lock and sideChannelWorker are static, so one worker serves every
 * instance.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts and cancels the app's notifications. Notifications that ask for the side channel go to the
 * shared side-channel worker, made once under {@link #lock}.
 */
public final class NotificationHelper {
    public static final Object lock = new Object();
    public static SideChannelWorker sideChannelWorker;

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
