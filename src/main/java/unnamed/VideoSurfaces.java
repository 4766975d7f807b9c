/*
 * A plain holder of a surface, its texture and a copy-on-write listener list, which can be
 * iterated safely while listeners are added or removed.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surface that video is drawn into, with its texture, and the listeners whose outputs render
 * to it; a release task detaches the outputs before releasing both.
 */
public final class VideoSurfaces {
    public static int version;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
