/*
 * Reselecting the current bottom-bar item does nothing, so the screen shown stays as it is.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/** Bottom bar reselection; kind 13 ignores a reselected item. */
public class MenuItemListener implements NavigationBarView.OnItemReselectedListener {

    public final int kind;

    public MenuItemListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }
}
