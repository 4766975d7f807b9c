/*
 * Holds the connection state of a service client: the bound interface, the scopes asked for and
 * the connection failure handler. The bound service is read through a guarded getter that throws
 * until one has been set.
 */
package unnamed;

import android.os.IInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * The client of a Play services API (the SMS retriever's) bound to its service: q gives the bound
 * service, l asks for the remote service with the client's scopes (F), and x is told when the
 * connection fails.
 */
public class SmsRetrieverClient {
    /** The scopes the client asks for. */
    public final Set F = new HashSet();
    /** Told of a failed connection, or null. */
    public ConnectionPolicy x;
    /** The bound service, null until the client is connected. */
    public IInterface service;
    /** The scopes of the last request for the remote service, null before the first. */
    public Set requestedScopes;

    /** Asks for the remote service, on behalf of the account accessor (none here), with the scopes. */
    public void l(Object accountAccessor, Set scopes) {
        // Only the scopes are kept; the account accessor argument is not stored.
        this.requestedScopes = scopes;
    }

    /** The bound service; fails while the client is not connected. */
    public IInterface q() {
        if (this.service == null) {
            // Callers get an IllegalStateException rather than null, so a call made too early
            // fails at once.
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }
}
