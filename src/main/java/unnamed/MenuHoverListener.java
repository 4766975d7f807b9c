/*
 * Enter receives the app's MenuItemData, but exit receives only a framework MenuItem.
 */
package unnamed;

import android.view.MenuItem;

/** Told when the pointer enters or leaves an item of a menu shown in a popup list. */
public interface MenuHoverListener {
    void onHoverEnter(mc2 menu, MenuItemData item);

    void onHoverExit(mc2 menu, MenuItem item);
}
