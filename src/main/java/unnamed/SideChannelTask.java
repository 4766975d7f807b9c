/*
 * A notification with its package, for SideChannelWorker to post.
 */
package unnamed;

import android.app.Notification;

/**
 * A notification to hand to the side channel, with the package that posts it.
 */
public final class SideChannelTask {
    public final String packageName;
    public final int id;
    public final String tag;
    public final Notification notification;

    public SideChannelTask(String packageName, Notification notification) {
        this.packageName = packageName;
        // Fixed id and null tag: a later task replaces the notification shown by an earlier one
        // instead of adding another.
        this.id = 2107;
        this.tag = null;
        this.notification = notification;
    }
}
