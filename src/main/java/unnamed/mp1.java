/*
 * Fixes the descriptor string that both sides of mn2 use to register and look up the interface.
 */
package unnamed;

import android.os.IInterface;

/** An object handed across a binder as a wrapper (IObjectWrapper). */
public interface mp1 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
