/*
 * A plain enum with no behaviour; ConnectivityStateInfo pairs a value with a status.
 */
package unnamed;

/** The state of a channel's connection. */
public enum ConnectivityState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
