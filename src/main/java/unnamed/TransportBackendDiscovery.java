/*
 * onBind answers every intent with null, so a bind attempt gets no binder and the service matters
 * only through its manifest declaration.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Never bound: the service only carries, in its manifest metadata, the "backend:" entries that
 * name the transport backends' factories.
 */
public final class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
