/*
 * Retrofit callback shared by two dashboard requests and chosen by mode: mode 0 handles the
 * student's today response and access lookup, and any other mode handles the planning-day
 * response. Every outcome first removes the call from the registry under the fragment's account
 * key. It then drops the result if the fragment's binding is null, and mode 0 also requires the
 * fragment to be resumed. Mode 0 saves the today value for dayKey, applies any cached access and
 * then fetches access. The other mode acts only on the call still held in fragment.dayRequest.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import ir.privitra.app.DashboardFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.PlanningAccessData;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.StudentTodayRes;

public final class DashboardResponseHandler implements Callback {
   /**
    * 0 selects the today/access path; every other value selects the planning-day path.
    */
   public final int mode;
   /**
    * Key for the access store and, in the day path, compared with today's formatted date.
    */
   public final String dayKey;
   public final DashboardFragment fragment;

   public DashboardResponseHandler(DashboardFragment fragment, String str, int switch_field) {
      this.mode = switch_field;
      this.fragment = fragment;
      this.dayKey = str;
   }

   @Override
   public final void onResponse(Call call, Response res) {
      int switch_field = this.mode;
      String str = this.dayKey;
      DashboardFragment fragment = this.fragment;
      // Stays null unless a today value arrives; it also serves as the null fallback in the
      // day-path body check.
      Long valueOf = null;
      switch (switch_field) {
         case 0:
            okhttp3.Response meta = res.raw();
            MainActivity mainActivity = MainActivity.instance;
            // Finished before the lifecycle checks, so the registration is released even when the
            // result is then ignored.
            AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
            if (fragment.resumed && fragment.binding != null) {
               // A 401 clears the student token and stops without showing the access error.
               if (meta.code() == 401) {
                  fragment.clearStudentToken();
                  return;
               }
               StudentTodayRes studentTodayRes = (StudentTodayRes) res.body();
               if (studentTodayRes != null) {
                  valueOf = studentTodayRes.getToday();
               }
               // Needs both a 2xx status and a non-null today value; a null body or missing today
               // shows the access error.
               if (meta.isSuccessful() && valueOf != null) {
                  PlanningAccessStore accessStore = fragment.getAccessStore();
                  accessStore.getClass();
                  // Saved through the static method; the getClass call above only forces a null
                  // check on the store.
                  PlanningAccessStore.saveToday(valueOf.longValue(), str);
                  // Cached access, when present, is applied at once with the new today value, and
                  // fetchPlanningAccess runs either way with whatever was cached, possibly null.
                  PlanningAccessData a = fragment.getAccessStore().getAccess(str);
                  if (a != null) {
                     fragment.applyAccess(a, valueOf.longValue());
                  }
                  fragment.fetchPlanningAccess(str, valueOf.longValue(), a);
                  return;
               }
               fragment.showAccessError();
               return;
            }
            return;
         default:
            okhttp3.Response meta2 = res.raw();
            int statusCode = meta2.code();
            MainActivity mainActivity2 = MainActivity.instance;
            AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
            // A response whose call is no longer the tracked dayRequest is ignored, so a replaced
            // request cannot overwrite newer data.
            if (fragment.binding == null || call != fragment.dayRequest) {
                return;
            }
            // Cleared before branching, so later checks do not match this finished call.
            fragment.dayRequest = null;
            if (fragment.hasAccess) {
                // If dayKey no longer equals today's formatted date, the result is discarded and
                // the planning days are reloaded instead.
                if (!str.equals(DashboardFragment.formatToday())) {
                    fragment.loadPlanningDays();
                    return;
                } else if (statusCode == 401) {
                    fragment.clearStudentToken();
                    return;
                } else {
                    PlanningDayRes planningDayRes = (PlanningDayRes) res.body();
                    // A body counts only with a non-null student week-day id; a null body falls
                    // back to the null valueOf and fails the check.
                    if (meta2.isSuccessful() && (planningDayRes != null ? planningDayRes.getStudentWeekDayId() : valueOf) != null) {
                        fragment.planningDay = planningDayRes;
                        fragment.bindDayData(planningDayRes);
                        return;
                    } else if (statusCode == 404 || statusCode == 204) {
                        fragment.showMessage("\u0628\u0631\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.\n\u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0641\u062a\u06af\u06cc\u060c \u06a9\u0627\u0631\u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f.", false);
                        return;
                    } else {
                        fragment.showMessage("\u062f\u0631\u06cc\u0627\u0641\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0645\u0631\u0648\u0632 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.", true);
                        return;
                    }
                }
            } else {
               return;
            }
      }
   }

   @Override
   public final void onFailure(Call call, Throwable th) {
      int switch_field = this.mode;
      DashboardFragment fragment = this.fragment;
      switch (switch_field) {
         case 0:
            MainActivity mainActivity = MainActivity.instance;
            AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
            // A failed mode-0 request shows the access error whenever the fragment is resumed and
            // bound.
            if (fragment.resumed && fragment.binding != null) {
                fragment.showAccessError();
                return;
            }
            return;
         default:
            MainActivity mainActivity2 = MainActivity.instance;
            AppContainer.getCallRegistry().finish(fragment.getAccountKey(), call);
            if (fragment.binding == null || call != fragment.dayRequest) {
                return;
            }
            fragment.dayRequest = null;
            // A cancelled call or a fragment without access shows nothing.
            if (!call.isCanceled() && fragment.hasAccess) {
                fragment.showMessage("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.", true);
                return;
            }
      }
   }
}
