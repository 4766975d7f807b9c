/*
 * Runs one load through the owner's primary ViewFinder and then reports the outcome. The owner's
 * tertiary ResponseConfig is marked in progress, the call is always finished, and one of the
 * parent's two Refreshables is chosen by whether the status succeeded. execute() wraps the request
 * in the TransportRegistry call and requires a holder.
 */
package unnamed;

public final class ExecutionTask extends BaseTask {

    public final ErrorStatus request;
    public final UpdateBuilder clock;
    public final ResponseHandler owner;


    /**
     * The owner's tertiary must be a ResponseConfig, because its retry policy is read before the
     * fields are set.
     */
    public ExecutionTask(ResponseHandler responseHandler, ErrorStatus errorStatus, UpdateBuilder updateBuilder) {
        super(1, ((ResponseConfig) responseHandler.tertiary).retryPolicy);

        this.owner = responseHandler;
        this.request = errorStatus;
        this.clock = updateBuilder;
    }

    @Override
    public final void execute() {
        TransportRegistry.beginCall();
        SharedValueHolder holder;
        try {
            TransportRegistry.acquire();
            holder = TransportRegistry.holder;
            // getClass() throws NullPointerException when no holder is present, so the request
            // never runs without one.
            holder.getClass();
            executeRequest();
        } catch (Throwable th) {
            try {
                TransportRegistry.holder.getClass();
            } catch (Throwable th2) {
                // A second failure during the check is attached as suppressed, so the original
                // throwable is the one rethrown.
                th.addSuppressed(th2);
            }
            throw th;
        }
        holder.getClass();
    }

    public final void executeRequest() {

        ErrorStatus status = this.request;
        UpdateBuilder updateBuilder = this.clock;
        ErrorStatus errorStatus = (ErrorStatus) this.owner.secondary;
        // A stored status replaces the request and starts from a fresh builder.
        if (errorStatus != null) {
            updateBuilder = new UpdateBuilder();
            status = errorStatus;
        }
        ResponseConfig responseConfig = (ResponseConfig) this.owner.tertiary;
        // finally guarantees finishCall and a refresh even when load throws.
        responseConfig.inProgress = true;
        try {
            ((ViewFinder) this.owner.primary).load(status, updateBuilder);
        } finally {
            ((ResponseConfig) this.owner.tertiary).finishCall();
            ResponseHandler parent = ((ResponseConfig) this.owner.tertiary).parent;
            // A successful status refreshes the parent's secondary; any other status refreshes its
            // tertiary.
            if (status.isSuccess()) {
                ((Refreshable) parent.secondary).refresh();
            } else {
                ((Refreshable) parent.tertiary).refresh();
            }
        }
    }
}
