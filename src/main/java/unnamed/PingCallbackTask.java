/*
 * Each instance is built for one outcome and carries only the data that outcome needs.
 */
package unnamed;

/** Tells one ping callback the outcome: the round-trip time, or the failure when there is one. */
public final class PingCallbackTask implements Runnable {
    public final PingCallback callback;
    public final PingStatus failure;
    public final long roundTripTimeNanos;

    public PingCallbackTask(PingCallback callback, long roundTripTimeNanos) {
        this.callback = callback;
        this.failure = null;
        this.roundTripTimeNanos = roundTripTimeNanos;
    }

    public PingCallbackTask(PingCallback callback, PingStatus failure) {
        this.callback = callback;
        this.failure = failure;
        this.roundTripTimeNanos = 0L;
    }

    @Override
    public void run() {
        // The branch tests failure, not its cause: a PingStatus with a null cause still goes to
        // onFailure. The success constructor leaves failure null, and the failure constructor sets
        // the time to 0.
        if (this.failure != null) {
            this.callback.onFailure(this.failure.cause);
        } else {
            this.callback.onSuccess(this.roundTripTimeNanos);
        }
    }
}
