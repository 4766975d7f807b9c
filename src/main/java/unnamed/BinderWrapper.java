/*
 * Exposes a settable IBinder as an IInterface; asBinder returns whatever remote holds.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements android.os.IInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
