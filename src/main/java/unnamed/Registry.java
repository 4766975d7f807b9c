/*
 * A plain holder of a ready flag, a listener map and a session. cancelAfter drops the session only
 * when the map is empty.
 */
package unnamed;

import java.util.HashMap;

/**
 * Listeners by key, and the session they listen to. Listeners may be removed only once
 * the registry is ready.
 */
public final class Registry {
    public boolean ready;
    public final HashMap<String, Object> listeners = new HashMap<>();
    public Object session;

    /**
     * Cancels the session's work after timeUs (-9223372036854775807, C.TIME_UNSET: all of it); with
     * no listener left, the session is let go.
     */
    public void cancelAfter(long timeUs) {
        if (this.listeners.isEmpty()) {
            // While listeners remain, the session is kept.
            this.session = null;
        }
    }
}
