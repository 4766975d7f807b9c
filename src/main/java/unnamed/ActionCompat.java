package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class ActionCompat {

    /** 图标。 */
    public IconCompat icon;
    /** 标题。 */
    public final CharSequence title;
    /** 意图。 */
    public final PendingIntent actionIntent;

    /** 是否启用此选项。 */
    public boolean enabled;

    /** 附件数据。 */
    public final Bundle extras;

    /** 图标取值。 */
    public int iconResId;

    /**
     * 构造方法。
     *
     * @param icon          图标。
     * @param title         标题。
     * @param actionIntent  意图。
     */
    public ActionCompat(int icon, CharSequence title, PendingIntent actionIntent) {
        IconCompat compat;
        // Icon 0 means no icon: icon stays null and iconResId stays 0.
        if (icon == 0) {
            compat = null;
        } else {
            compat = IconCompat.b(icon);
        }
        Bundle bundle = new Bundle();
        enabled = true;
        this.icon = compat;
        // iconResId is set only for resource icons; other icon types leave it 0.
        if (compat != null && compat.d() == IconCompat.TYPE_RESOURCE) {
            iconResId = compat.c();
        }
        // The title is stored after NotificationTexts.limitLength, not as given.
        this.title = NotificationTexts.limitLength(title);
        this.actionIntent = actionIntent;
        // Each action gets its own empty extras Bundle.
        this.extras = bundle;
        enabled = true;
    }
}
