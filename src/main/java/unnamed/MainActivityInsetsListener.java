/*
 * Serves MainActivity both as a result callback and as a window-insets listener. onActivityResult
 * takes a Boolean result and, when it is true, calls DraftNotifier.restoreDraftNotification for
 * the activity. onApplyWindowInsets records inset sizes on the activity and decides once whether
 * the bottom system inset is non-zero, caching that choice in the deviceBBs preference. It then
 * pads the view according to that choice, the current destination and the showSplash setting, and
 * finally asks the activity to update its bottom padding.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavDestination;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;

public final class MainActivityInsetsListener implements ActivityResultCallback, OnApplyWindowInsetsListener {
   public final MainActivity activity;

   public MainActivityInsetsListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onActivityResult(Object data) {
      boolean hasCamera = (Boolean)data;
      MainActivity instance = MainActivity.instance;
      if (hasCamera) {
         boolean enabled = DraftNotifier.silenced;
         DraftNotifier.restoreDraftNotification(this.activity);
      }
   }

   public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
    MainActivity instance = MainActivity.instance;

    // 519: system bars together with the display cutout
    Insets systemBars = windowInsets.getInsets(519);

    int sizeBottom = systemBars.bottom;
    int sizeTop = systemBars.top;
    int sizeRight = systemBars.right;
    int sizeLeft = systemBars.left;

    Insets ime = windowInsets.getInsets(2);

    // The bottom of type 2, plus the bottom and visibility of type 8, are set on the activity
    // before the updateBottomPadding call at the end.
    activity.bottomNavOffset = ime.bottom;
    activity.bottomNavOffsetFull = windowInsets.getInsets(8).bottom;
    activity.bottomNavVisibleFlag = windowInsets.isVisible(8);

    Base base = Base.instance;
    // A value of -1 means no choice has been stored yet. The first pass stores 1 if the bottom
    // inset is non-zero and 0 otherwise, and later passes reuse the stored value even if the inset
    // changes. For example, a bottom inset of 48 stores 1.
    if (AppSettings.getDeviceBBs() == -1) {
        activity.fitsSystemWindows = (sizeBottom == 0) ? false : true;
        AppSettings.putIntPref(activity.fitsSystemWindows ? 1 : 0, "deviceBBs");
    } else {
        activity.fitsSystemWindows = AppSettings.getDeviceBBs() == 1;
    }

    // With the flag set, the matching destination with showSplash on negates the top and bottom
    // insets, and other destinations pad the top only. Without the flag, that case negates only
    // the top, and other destinations get no vertical padding. Left and right always take the
    // inset sizes.
    if (activity.fitsSystemWindows) {
        NavDestination currentDestination = activity.navController.getCurrentDestination();
        // A null current destination counts as id 0, so it never matches this id check. showSplash
        // defaults to true when it is unset.
        if ((currentDestination != null ? currentDestination.getId() : 0) == 2131362854 &&
                AppSettings.getPrefs().getBoolean("showSplash", true)) {
            v.setPadding(sizeLeft, sizeTop * -1, sizeRight, sizeBottom * -1);
        } else {
            v.setPadding(sizeLeft, sizeTop, sizeRight, 0);
        }
    } else {
        NavDestination currentDestination = activity.navController.getCurrentDestination();
        if ((currentDestination != null ? currentDestination.getId() : 0) == 2131362854 &&
                AppSettings.getPrefs().getBoolean("showSplash", true)) {
            v.setPadding(sizeLeft, sizeTop * -1, sizeRight, 0);
        } else {
            v.setPadding(sizeLeft, 0, sizeRight, 0);
        }
    }

    NavDestination currentDestination = activity.navController.getCurrentDestination();
    // A null destination passes null here rather than 0.
    activity.updateBottomPadding(currentDestination != null ? currentDestination.getId() : null);

    // The same insets object is returned, so the insets are passed on unconsumed.
    return windowInsets;
}

}
