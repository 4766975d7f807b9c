/*
 * A single factory method that wraps a looper and a callback into a HandlerWrapper used to post
 * events.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Makes the handlers that events are posted through, on a given looper with a callback. */
public interface ClockFactory {
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
