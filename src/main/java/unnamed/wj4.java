/*
 * Base for binder proxies. A caller takes b's parcel, writes the arguments, and calls a. a always
 * recycles the request parcel, and the caller must recycle the reply it returns.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of a remote binder interface: b starts a request parcel with the interface
 * token, a sends it with a transaction code and gives the reply (its exception already checked).
 */
public class wj4 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public wj4(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel b() {
        Parcel data = Parcel.obtain();
        // The interface token lets the remote side check the descriptor before it reads the
        // arguments.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public final Parcel a(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking call that waits for the reply.
            this.remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On a runtime exception the reply is recycled before rethrowing, since the caller
            // never receives it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
