/*
 * Implementations get the target view and the action to run once drawing is done.
 */
package unnamed;

import android.view.SurfaceView;

/** Draws into a surface view, then runs the action that waited for the frame. */
public interface SurfaceRenderer {
    void render(SurfaceView view, DeferredAction onRendered);
}
