/*
 * Moves error and success callbacks onto host.executor, wrapping each in an ExecutorTask with this
 * adapter passed along: kind 0 carries the error status and kind 1 the result. Only resolver is
 * null-checked at construction.
 */
package unnamed;

public final class ExecutorCallbackAdapter extends ComponentBase {
    public final HostComponent host;
    public final CallbackHolder callback;
    public final Presenter resolver;

    public ExecutorCallbackAdapter(HostComponent host, CallbackHolder callback, DefaultPresenter resolver) {
        this.host = host;
        this.callback = callback;
        ViewUtils.checkNotNull(resolver, "resolver");
        this.resolver = resolver;
    }

    @Override
    public final void onError(ErrorStatus errorStatus) {
        // An OK status arriving on the error path fails this check before anything is queued.
        ViewUtils.checkState("the error status must not be OK", !errorStatus.isOk());
        host.executor.execute(new ExecutorTask(0, this, errorStatus));
    }

    @Override
    public final void onSuccess(ResultValue supplier) {
        host.executor.execute(new ExecutorTask(1, this, supplier));
    }

}
