/*
 * Keeps a bottom bar's checked item in step with the current destination, holding the bar only
 * through a weak reference. On each change it matches menu items against the destination and its
 * parents.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Checks the bottom bar item of the destination or of the nearest parent that has one; removes
 * itself once the bar is gone.
 */
public class WeakNavigationListener implements NavController.OnDestinationChangedListener {

    public final WeakReference<NavigationBarView> viewRef;
    public final NavController controller;

    public WeakNavigationListener(WeakReference<NavigationBarView> viewRef, NavController controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        NavigationBarView view = viewRef.get();
        // Once the bar is collected, the listener unregisters from the controller it was given, so
        // later changes stop reaching it.
        if (view == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        // Items are tried in menu order, and each one walks from the destination up to the root.
        // With items [G, X] and destination X inside graph G, item G is checked, not X.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    // Only the first match is checked; when nothing matches, the bar's checked
                    // item stays as it was.
                    item.setChecked(true);
                    return;
                }
            }
        }
    }
}
