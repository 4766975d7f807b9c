/*
 * PingCallbackTask calls exactly one of the two for each outcome.
 */
package unnamed;

/** Hears how a ping ended: the round-trip time in nanoseconds, or the failure. */
public interface PingCallback {
    void onSuccess(long roundTripTimeNanos);

    void onFailure(Throwable cause);
}
