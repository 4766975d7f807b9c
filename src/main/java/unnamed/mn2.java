/*
 * Wraps a local object as a binder, with a Remote class that holds a binder from another process.
 * f picks between the two by querying the binder for the shared descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps a local object (a context, for one) as a binder, so that it can be handed to another
 * process's module; f turns a binder back into a wrapper (the local one, or a proxy of a remote one).
 */
public class mn2 extends Binder implements mp1 {
    public final Object wrapped;

    public mn2(Object wrapped) {
        this.wrapped = wrapped;
        // Registering under the descriptor makes queryLocalInterface return this object within the
        // same process, which f relies on.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static mp1 f(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder from this process gives back the original wrapper; any other binder is held by
        // a new Remote.
        if (local instanceof mp1) {
            return (mp1) local;
        }
        return new Remote(binder);
    }

    /** A wrapper living in another process, reached through its binder. */
    public static final class Remote implements mp1 {
        public final IBinder remote;

        public Remote(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }
    }
}
