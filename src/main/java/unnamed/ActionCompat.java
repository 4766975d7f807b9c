package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/** A notification action made from an icon resource, a title and an intent. */
public final class ActionCompat extends NotificationCompat.Action {

    /**
     * 构造方法。
     *
     * @param icon          图标。
     * @param title         标题。
     * @param actionIntent  意图。
     */
    public ActionCompat(int icon, CharSequence title, PendingIntent actionIntent) {
        super(icon, title, actionIntent);
    }
}
