/*
 * Two callbacks a menu sends its owner, each passing the menu itself.
 */
package unnamed;

import android.view.MenuItem;

/** What a menu tells its owner: an item was chosen, or the menu's mode changed. */
public interface MenuPresenterCallback {
    boolean onItemSelected(mc2 menu, MenuItem item);

    void onModeChange(mc2 menu);
}
