/*
 * Static helpers that pass a search request with its SearchEvent, or a typed action-mode start, to
 * a Window.Callback and return its result.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
   public static boolean dispatchSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
      return callback.onSearchRequested(searchEvent);
   }

   /**
    * type passes through unchanged, for example ActionMode.TYPE_PRIMARY or TYPE_FLOATING.
    */
   public static ActionMode startActionModeForWindow(Window.Callback callback, android.view.ActionMode.Callback callback2, int type) {
      return callback.onWindowStartingActionMode(callback2, type);
   }
}
