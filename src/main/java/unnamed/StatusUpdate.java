/*
 * Immutable pair of an int status and an optional value, which may be null.
 */
package unnamed;

/** A status update of a request: its status code and the value that came with it (if any). */
public final class StatusUpdate {
    public final int status;
    public final Object value;

    public StatusUpdate(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
