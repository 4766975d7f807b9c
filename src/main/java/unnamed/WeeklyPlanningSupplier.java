/*
 * Action for WeeklyPlanningFragment chosen by mode. Mode 0 returns a tag built from the prefix and
 * the fragment's hash code, and any other mode returns the fragment's isViewActive value.
 */
package unnamed;

import ir.privitra.app.WeeklyPlanningFragment;

import java.util.List;

public final class WeeklyPlanningSupplier implements Action {
   public final int mode;
   public final WeeklyPlanningFragment fragment;

   public WeeklyPlanningSupplier(WeeklyPlanningFragment weeklyPlanningFragment, int i) {
      this.mode = i;
      this.fragment = weeklyPlanningFragment;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
          case 0:
              List list = WeeklyPlanningFragment.weekdayNames;
              // The tag differs per fragment instance because it uses the instance hash code.
              return HashUtils.withPrefix(this.fragment.hashCode(), "WeeklyPlanningFragment-");
          case 1:
              return this.fragment.isViewActive;
          default:
              return this.fragment.isViewActive;
      }
   }
}
