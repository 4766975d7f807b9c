/*
 * Holds only the final listener given at construction; code holding a Connection reports each
 * ConnectionResult through listener.onResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * A Play services client's connection as a posted task sees it: the callback its connection
 * results are reported to (e.g. SIGN_IN_REQUIRED, code 4, once the account was signed out).
 */
public class Connection {
    /** Told the result of connecting. */
    public interface ReportCallback {
        void onResult(ConnectionResult result);
    }

    public final ReportCallback listener;

    public Connection(ReportCallback listener) {
        this.listener = listener;
    }
}
