/*
 * Adds only a fixed kind to a Handler; its messages still run on the thread of the looper it is
 * given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler on a looper, told apart by kind (0 a connection helper's, 3 posting lifecycle calls). */
public final class CallbackHandler extends Handler {
    public final int kind;

    public CallbackHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
