/*
 * Static parcel helper with a private constructor. A null interface is written as a null binder,
 * so the reading side gets null.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Writes binder interfaces into parcels. */
public final class tl4 {
    private tl4() {
    }

    /** Writes the interface's binder (null for none). */
    public static void b(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
