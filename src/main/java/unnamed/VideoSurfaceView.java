/*
 * A GL view holding a surface texture, a surface and a list of renderer outputs, while a static
 * field counts how many views were constructed.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** A GL view that renders video to its texture; its listeners' players draw to its surface. */
public class VideoSurfaceView extends GLSurfaceView {

    public static int instanceCount;

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * The list is typed as Object, so callers cast it back to the list before using it.
     */
    public final Object listeners = new CopyOnWriteArrayList<RendererOutput>();

    public VideoSurfaceView(Context context) {
        super(context);
        instanceCount++;
    }
}
