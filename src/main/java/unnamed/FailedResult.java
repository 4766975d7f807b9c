/*
 * An immutable pair of a connection result and a client id, both fixed at construction.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** A failed connection waiting to be resolved: its result and the client it failed for (-1 when none). */
public final class FailedResult {
    public final ConnectionResult result;
    public final int clientId;

    public FailedResult(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
