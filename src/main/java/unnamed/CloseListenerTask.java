/*
 * Wraps the delivery of a close to a call's listener as a Runnable, so it can be posted to the
 * call's executor.
 */
package unnamed;

/**
 * Tells a call's listener that the call closed with the status, with no trailers; run on the
 * call's executor when the call could not start.
 */
public final class CloseListenerTask implements Runnable {
    public final NetworkInterceptor call;
    public final ViewFinder listener;
    public final ErrorStatus status;

    public CloseListenerTask(NetworkInterceptor call, ViewFinder listener, ErrorStatus status) {
        this.call = call;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void run() {
        // Passes a new, empty UpdateBuilder as the trailers because the call never received any.
        this.listener.load(this.status, new UpdateBuilder());
    }
}
