/*
 * Handles a menu item click by showing the refresh spinner and reloading today's data through the
 * fragment, and always consumes the event.
 */
package unnamed;

import android.view.MenuItem;

import ir.privitra.app.DarslogFragment;

/**
 * The toolbar's "check subscription status" item: shows the spinner and asks the server again,
 * as a forced refresh does.
 */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final DarslogFragment fragment;

    public MenuClickListener(DarslogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // With no viewHolder the click does nothing, yet it is still consumed.
        if (fragment.viewHolder != null) {
            fragment.viewHolder.refreshLayout.setRefreshing(true);
            fragment.loadStudentToday();
        }
        return true;
    }
}
