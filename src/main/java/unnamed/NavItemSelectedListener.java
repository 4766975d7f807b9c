/*
 * Navigates a NavController to the destination whose id equals the selected bottom-bar item's id,
 * with one of two behaviours chosen by constructor. Mode 0 ignores reselection of the current
 * destination and pops back to the graph's start destination without custom animations. Mode 1
 * picks animations by destination kind and pops to the start unless the item's order has certain
 * bits set. It reports the item handled only when the resulting destination, or a graph holding
 * it, has the item's id. A navigate call that throws IllegalArgumentException yields false, so the
 * item is not shown selected.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.MenuItem;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

import ir.privitra.app.MainActivity;

public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
   /**
    * 0 from the two-argument constructor, 1 from the one-argument one; it chooses the branch in
    * onNavigationItemSelected.
    */
   public final int mode;
   public final NavController controller;

   public NavItemSelectedListener(NavController controller) {
      this.mode = 1;
      this.controller = controller;
   }

   @Override
   public final boolean onNavigationItemSelected(MenuItem item) {
      boolean handled = true;
      NavController controller = this.controller;
      switch (this.mode) {
         case 0: {
            MainActivity activity = MainActivity.instance;
            NavDestination current = controller.getCurrentDestination();
            if (current == null || current.getId() != item.getItemId()) {
               try {
                  int itemId = item.getItemId();
                  int startId = controller.getGraph().getStartDestinationId();
                  // Single-top and restoring state, popping up to the start destination
                  // non-inclusively while saving its state; -1 leaves each animation unset.
                  controller.navigate(itemId, null, new NavOptions(true, true, startId, false, true, -1, -1, -1, -1));
               } catch (IllegalArgumentException e) {
                  handled = false;
               }
            }
            return handled;
         }
         default: {
            NavController state = controller;
            NavDestination current = state.getCurrentDestination();
            NavGraph parent = current.getParent();
            int enterAnim;
            int exitAnim;
            int popEnterAnim;
            int popExitAnim;
            // Activity destinations use anim resources, all others animator resources
            if (parent.findNode(item.getItemId()) instanceof ActivityNavigator.Destination) {
               enterAnim = 2130772021;
               exitAnim = 2130772022;
               popEnterAnim = 2130772023;
               popExitAnim = 2130772024;
            } else {
               enterAnim = 2130837539;
               exitAnim = 2130837540;
               popEnterAnim = 2130837541;
               popExitAnim = 2130837542;
            }

            int popUpToId;
            boolean saveState;
            // With neither 0x30000 bit set, as for order 0, navigation pops to the start
            // destination and saves state; order 0x10000 gives popUpTo -1, so nothing is popped.
            if ((item.getOrder() & 0x30000) == 0) {
               popUpToId = NavGraph.findStartDestination(state.getGraph()).getId();
               saveState = true;
            } else {
               popUpToId = -1;
               saveState = false;
            }

            NavOptions options = new NavOptions(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
            try {
               controller.navigate(item.getItemId(), null, options);
               NavDestination destination = state.getCurrentDestination();
               // Navigation can succeed yet land elsewhere; that case falls through to return
               // false.
               if (destination != null && matches(item.getItemId(), destination)) {
                  return handled;
               }
            } catch (IllegalArgumentException e) {
               Context context = controller.getContext();
               int itemId = item.getItemId();
               String name;
               // Ids up to 0xFFFFFF are not resource ids
               if (itemId <= 16777215) {
                  name = String.valueOf(itemId);
               } else {
                  try {
                     // Names are looked up only for ids in the resource range, and an unknown one
                     // falls back to the number.
                     name = context.getResources().getResourceName(itemId);
                  } catch (Resources.NotFoundException notFound) {
                     name = String.valueOf(itemId);
                  }
               }
               Log.i("NavigationUI",
                       new StringBuilder("Ignoring onNavDestinationSelected for MenuItem ").append(name)
                               .append(" as it cannot be found from the current destination ").append(state.getCurrentDestination()).toString(), e);
            }
            return false;
         }
      }
   }

   /**
    * Sets mode 0, the behaviour that ignores reselection.
    */
   public NavItemSelectedListener(NavController controller, MainActivity activity) {
      this.mode = 0;
      this.controller = controller;
   }

   /** Whether the destination, or a graph holding it, has the item's id. */
   private static boolean matches(int itemId, NavDestination destination) {
      // Walks from the destination up through its parent graphs, so an item id equal to an
      // enclosing graph's id also matches.
      for (NavDestination node = destination; node != null; node = node.getParent()) {
         if (node.getId() == itemId) {
            return true;
         }
      }
      return false;
   }
}
