/*
 * Holds the binder given at construction and returns that same binder from asBinder, so it can be
 * passed where an IInterface is expected.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** The SMS retriever service of Play services, reached through its binder. */
public final class SmsRetrieverService implements IInterface {
    public final IBinder remote;

    public SmsRetrieverService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
