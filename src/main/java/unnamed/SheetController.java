/*
 * State of one transient bar. The listeners built on it read contentView and the timings and call
 * onGestureFinished, which alone sets shown; nothing here resets it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * A transient bar shown at the bottom of the screen: its view, the bottom inset gesture
 * navigation needs (gestureInset) and the one applied (currentInset), and how it animates in
 * (fading and scaling over duration, or sliding over slideDuration). shown is set once it is in.
 */
public class SheetController {
    public static final String TAG = "BaseTransientBottomBar";

    /**
     * contentView is the view SheetUpdateListener moves, fades and scales on each frame.
     */
    public final Context context;
    public final SnackbarView contentView;
    public int gestureInset;
    public int currentInset;
    public TimeInterpolator showInterpolator = new LinearInterpolator();
    public TimeInterpolator hideInterpolator = new DecelerateInterpolator();
    public TimeInterpolator slideInterpolator = new DecelerateInterpolator();
    /**
     * Times in milliseconds, as Android animators take them.
     */
    public long duration = 150L;
    public long slideDuration = 250L;
    public boolean shown;

    public SheetController(Context context, SnackbarView contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    /** The bar has finished coming in. */
    public void onGestureFinished() {
        // Reached from the end of the show animation, including a cancelled one.
        this.shown = true;
    }
}
