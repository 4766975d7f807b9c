/*
 * A mutable pair of a Handler and an untyped listener, both null until set.
 */
package unnamed;

import android.os.Handler;

/** An event listener with the handler its events are delivered on. */
public final class HandlerListenerPair {
    public Handler handler;
    public Object listener;
}
