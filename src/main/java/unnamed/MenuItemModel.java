/*
 * Adds no behaviour to mc2 and only passes the context to its constructor.
 */
package unnamed;

import android.content.Context;

/** The menu a popup list shows (appcompat's MenuBuilder): its items, and close to dismiss it. */
public class MenuItemModel extends mc2 {
    public MenuItemModel(Context context) {
        super(context);
    }
}
