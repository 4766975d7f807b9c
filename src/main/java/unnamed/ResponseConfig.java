package unnamed;

/**
 * The state of a call whose listener is being told how it ended: the context its tasks run in
 * (retryPolicy), whether the close is being delivered, and the handler of the parent channel,
 * whose counters are refreshed by outcome.
 */
public final class ResponseConfig {
    public final Object retryPolicy;
    public final ResponseHandler parent;
    public boolean inProgress;
    public boolean finished;

    public ResponseConfig(Object retryPolicy, ResponseHandler parent) {
        this.retryPolicy = retryPolicy;
        this.parent = parent;
    }

    /** The close has been delivered: the call is over. */
    public void finishCall() {
        this.inProgress = false;
        this.finished = true;
    }
}
