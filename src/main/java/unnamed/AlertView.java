/*
 * A frame layout that serves as an overlay banner. Its static helpers read the root view's height
 * and the window's top and bottom system-bar insets. Its hide posts the removal task to the view's
 * message queue instead of running it in the caller's frame.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A banner alert laid over a screen. hide() takes it off its parent; onHideListener, when set,
 * is the listener told of that. The static helpers measure the window it is shown in.
 */
public class AlertView extends FrameLayout {
    public Runnable onHideListener;

    public AlertView(Context context) {
        super(context);
    }

    /** Removes the alert from its parent on the next frame. */
    public void hide() {
        // The hide task receives this view with kind 2 and runs later, from the UI thread's queue.
        post(new AlertHideTask(this, 2));
    }

    /** The height of the window the alert is in. */
    public static int getTotalHeight(AlertView view) {
        return view.getRootView().getHeight();
    }

    /** The height of the system bars at the top of the window (the status bar). */
    public static int getTopInset(AlertView view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        // Insets are null when the view is not attached to a window, so this gives 0 rather than
        // failing.
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
    }

    /** The height of the system bars at the bottom of the window (the navigation bar). */
    public static int getBottomInset(AlertView view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
    }
}
