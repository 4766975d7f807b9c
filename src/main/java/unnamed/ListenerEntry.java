/*
 * Immutable pair whose handler and listener are fixed at construction, so changing either one
 * means making a new entry.
 */
package unnamed;

import android.os.Handler;

/**
 * A registered load listener and the handler its events are posted on. A listener group keeps
 * entries too, replacing its current one as a whole.
 */
public final class ListenerEntry {
    public final Handler handler;
    public final LoadListener listener;

    public ListenerEntry(Handler handler, LoadListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
