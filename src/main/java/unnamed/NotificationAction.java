/*
 * Holds a notification button's icon resource, label and pending intent, and turns them into a
 * platform Notification.Action.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/**
 * A button of a notification: icon, label and the intent it sends.
 */
public final class NotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    /** The platform action of this button. */
    public final Notification.Action build(String packageName) {
        // A resource id of 0 gives no icon; any other id is looked up in the given package.
        Icon image = this.icon != 0 ? Icon.createWithResource(packageName, this.icon) : null;
        // The Icon form of this builder needs API 23 or later.
        return new Notification.Action.Builder(image, this.title, this.intent).build();
    }
}
