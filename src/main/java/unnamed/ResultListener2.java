/*
 * Callback that receives a NavController, a destination and its argument bundle, and returns
 * nothing.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public interface ResultListener2 {
    void onResult(NavController eventBus, NavDestination destination, Bundle arguments);
}
