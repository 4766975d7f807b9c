/*
 * Plain holder of action-mode state, which listeners such as the fade-out listener read and reset.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * The activity's action-bar side while an action mode is shown: the content root, the window, the
 * popup or bar that shows the mode and the fade running on it.
 */
public class ActionBarDelegate {

    public View contentRoot;
    public Window window;
    public PopupWindow actionModePopup;
    public Runnable showPopupRunnable;
    public View actionModeView;
    public vc4 fadeAnimation;
    public androidx.appcompat.view.ActionMode actionMode;
    // True while a back callback is registered for a shown action mode.
    public boolean backCallbackEnabled;

    /** The back callback is wanted exactly while an action mode is shown. */
    public void updateBackCallback() {
        // Called after actionMode changes, so the flag follows whether a mode is currently set.
        backCallbackEnabled = actionMode != null;
    }
}
