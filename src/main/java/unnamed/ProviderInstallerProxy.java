/*
 * Marshals two remote calls that differ only in their transaction code, 2 and 3. Each writes the
 * first wrapped argument, the provider installer module name, the int and the second wrapped
 * argument, in that order. It then sends the parcel through the inherited a, turns the strong
 * binder read from the returned parcel into the result with mn2.f, and recycles that parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ProviderInstallerProxy extends wj4 {
    public final mp1 createProvider(mn2 contextDelegate, int defaultContext, mn2 context) throws RemoteException {
        Parcel parcel = b();
        tl4.b(parcel, contextDelegate);
        parcel.writeString("com.google.android.gms.providerinstaller.dynamite");
        parcel.writeInt(defaultContext);
        tl4.b(parcel, context);
        parcel = a(parcel, 2);
        mp1 iObjectWrapper = mn2.f(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    public final mp1 createProviderV2(mn2 contextWrapper, int v, mn2 contextWrapper2) throws RemoteException {
        Parcel parcel = b();
        tl4.b(parcel, contextWrapper);
        parcel.writeString("com.google.android.gms.providerinstaller.dynamite");
        parcel.writeInt(v);
        tl4.b(parcel, contextWrapper2);
        parcel = a(parcel, 3);
        mp1 iObjectWrapper = mn2.f(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    public ProviderInstallerProxy(IBinder iBinder, String s, int i) {
        super(iBinder, s, i);

    }
}
