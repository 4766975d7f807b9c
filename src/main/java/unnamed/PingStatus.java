/*
 * Any non-null instance makes PingCallbackTask report a failure, even one with a null cause.
 */
package unnamed;

/** How a ping failed: the cause that its callbacks get. */
public final class PingStatus {
    public final Throwable cause;

    public PingStatus(Throwable cause) {
        this.cause = cause;
    }
}
