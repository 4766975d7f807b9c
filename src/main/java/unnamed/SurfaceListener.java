/*
 * Holds a single Output, set once in the constructor; the field is final, so this listener's
 * output never changes.
 */
package unnamed;

import android.view.Surface;

/** A listener of the video surfaces: the output it renders to, detached when they are released. */
public final class SurfaceListener {
    /** Where video is rendered; a null surface detaches it. */
    public interface Output {
        void setOutputSurface(Surface surface);
    }

    public final Output output;

    public SurfaceListener(Output output) {
        this.output = output;
    }
}
