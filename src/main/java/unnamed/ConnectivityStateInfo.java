/*
 * An immutable pair; nothing checks that status comes only with a failure state.
 */
package unnamed;

/** A connectivity state, with the status that explains it when it is a failure. */
public final class ConnectivityStateInfo {
    public final ConnectivityState state;
    public final Object status;

    public ConnectivityStateInfo(ConnectivityState state, Object status) {
        this.state = state;
        this.status = status;
    }
}
