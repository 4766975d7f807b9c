/*
 * Pairs a client with the Runnable that connects it, and makes sure the connection runs at most
 * once per instance.
 */
package unnamed;

/**
 * The requests made to one Play services API client: the client (which can be disconnected, e.g.
 * once the account is signed out) and how it is connected. start connects it unless that was
 * already started.
 */
public class AccountRequest {
    public final Logger3 client;
    public final Runnable connect;
    public boolean started;

    public AccountRequest(Logger3 client, Runnable connect) {
        this.client = client;
        this.connect = connect;
    }

    public void start() {
        // The flag is set before the Runnable runs, so a start() reached again from inside connect
        // returns at once. The flag is never reset, so a failed connect is not retried here.
        if (this.started) {
            return;
        }
        this.started = true;
        this.connect.run();
    }
}
