/*
 * build() always returns a platform BigTextStyle carrying bigText; the title and summary are
 * applied only when non-null, so a null leaves the platform's default in place.
 */
package unnamed;

import android.app.Notification;

/**
 * An expanded layout of a notification. Kind 5 is the big-text layout, which shows bigText in full.
 */
public final class NotificationStyle {
    public final int kind;
    public CharSequence bigText;
    public CharSequence bigContentTitle;
    public CharSequence summaryText;

    public NotificationStyle(int kind) {
        this.kind = kind;
    }

    /** The platform style of this layout. */
    public final Notification.Style build() {
        Notification.BigTextStyle style = new Notification.BigTextStyle().bigText(this.bigText);
        if (this.bigContentTitle != null) {
            style.setBigContentTitle(this.bigContentTitle);
        }
        if (this.summaryText != null) {
            style.setSummaryText(this.summaryText);
        }
        return style;
    }
}
