/*
 * Lets a caller start a connection or end it, giving a reason.
 */
package unnamed;

/** A service client that can be disconnected, with the reason given for the log. */
public interface Logger3 {
    void disconnect(String reason);

    /** Starts connecting. */
    void connect();
}
