/*
 * Receives the SMS retriever's result over Binder and completes the source once the service
 * reports.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder the SMS retriever service answers on: transaction 1 reports that the retriever has
 * started, which completes the source.
 */
public final class SmsRetrieverCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback";

    public final CompletionSource completionSource;

    public SmsRetrieverCallback(CompletionSource completionSource) {
        this.completionSource = completionSource;
        // Registers the descriptor so incoming calls are matched to this interface; no local
        // interface object is given.
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            // Other codes, the standard Binder ones included, go to the default handling.
            return super.onTransact(code, data, reply, flags);
        }
        // Throws a SecurityException when the parcel's interface token is not this descriptor.
        data.enforceInterface(DESCRIPTOR);
        this.completionSource.trySetResult(null);
        return true;
    }
}
