package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** The menu a popup list shows (appcompat's MenuBuilder): its items, and close to dismiss it. */
public class MenuItemModel extends MenuBuilder {
    public MenuItemModel(Context context) {
        super(context);
    }
}
