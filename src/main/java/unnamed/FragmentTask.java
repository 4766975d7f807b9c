/*
 * Runs one of two UI actions on an activity, chosen by mode: 0 refreshes its options menu, and any
 * other value calls FragmentUtil.runAction. On the second path two known failures are swallowed,
 * recognised only by their exact message text. Any other exception propagates to whoever runs the
 * task.
 */
package unnamed;

public final class FragmentTask implements Runnable {
   public final int mode;
   public final AppActivity activity;

   public FragmentTask(AppActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      AppActivity activity = this.activity;

      switch (mode) {
         case 0:
            activity.invalidateOptionsMenu();
            return;

         default:
            try {
               FragmentUtil.runAction(activity);
            } catch (IllegalStateException e) {
               String msg = e.getMessage();
               // This is the platform's error for a fragment transaction committed after the
               // activity saved its state, so ignoring it drops that one action.
               if (!PlanningAlarmUtils.safeEquals(msg, "Can not perform this action after onSaveInstanceState")) {
                  throw e; // rethrow if it's not the expected one
               }
            } catch (NullPointerException e) {
               String msg = e.getMessage();
               // This matches the failure raised once the fragment host is gone; any change in
               // wording is rethrown.
               String expected = "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference";
               if (!PlanningAlarmUtils.safeEquals(msg, expected)) {
                  throw e; // rethrow if it's not the expected one
               }
            }
      }
   }
}
