/*
 * AudioEventTask reads listener when it runs, so a change to listener reaches tasks already
 * queued.
 */
package unnamed;

import android.os.Handler;

/**
 * Hands audio events to the listener's thread; without a handler events are dropped.
 */
public final class AudioEventDispatcher {
    public Handler handler;
    public Object listener;
}
