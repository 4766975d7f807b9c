/*
 * Holds a DRM listener and the handler that carries its events.
 */
package unnamed;

import android.os.Handler;

/** A DRM event listener with the handler its events are delivered on. */
public final class DrmListenerHolder {
    public Handler handler;
    public Object listener;
}
