/*
 * Pairs an inset type mask with a Progress created here from the interpolator and duration, so
 * each running animation owns its own progress.
 */
package unnamed;

import android.view.animation.Interpolator;

/** A running animation of window insets: the inset types it moves and its progress. */
public final class TransitionState {
    public final int typeMask;
    public final Progress progress;

    public TransitionState(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.progress = new Progress(interpolator, durationMillis);
    }
}
