/*
 * Defers creating the real call until start, choosing per-method settings from the current
 * configuration. The constructor fixes the executor and captures the current CallContext. start
 * either reports a configuration error through the executor and installs a no-op delegate, or
 * resolves a MethodInfo, adds it to the options and starts a call made by the factory. getDelegate
 * and onError act on that delegate, which stays null until start runs.
 */
package unnamed;

import java.util.concurrent.Executor;

/** @noinspection ALL*/
public final class NetworkInterceptor extends DelegatingCall {
    /** @noinspection ALL*/
    public final BaseBottomSheet factory;
    /** @noinspection ALL*/
    public final Request2 requestInfo;
    /** @noinspection ALL*/
    public final Executor executor;
    /** @noinspection ALL*/
    public final ConfigSelector cacheSource;
    /** @noinspection ALL*/
    public final CallContext defaults;
    public Options options;
    public Response delegate;

    public NetworkInterceptor(ConfigSelector cacheSource, CallChannel factory, Executor executor, Request2 requestInfo, Options options) {
        this.cacheSource = cacheSource;
        this.factory = factory;
        this.requestInfo = requestInfo;
        Executor executor2 = options.executor;
        // An executor already set in options takes priority over the one passed in, and the
        // options are rebuilt so both agree.
        this.executor = executor2 == null ? executor : executor2;
        ProviderBundle h = Options.toBuilder(options);
        h.executor = this.executor;
        this.options = new Options(h);
        this.defaults = CallContext.current();
    }

    @Override
    public final void start(ViewFinder viewFinder, Metadata source) {
        ViewUtils.checkNotNull(this.requestInfo, "method");
        ArrayPoolHolder selection = this.cacheSource.select();
        ErrorStatus postId = (ErrorStatus) selection.getFirst();
        if (!postId.isOk()) {
            ErrorStatus fromPostId = StatusUtils.sanitize(postId);
            // The error is delivered on the executor rather than on the calling thread, and
            // delegate becomes Delegate.NOOP so it is not left null.
            this.executor.execute(new CloseListenerTask(this, viewFinder, fromPostId));
            this.delegate = Delegate.NOOP;
        } else {
            ServiceConfig uriMap = (ServiceConfig) selection.getSecond();
            // Lookup order is full method name, then service name, then the config default; when
            // none is found the options stay unchanged.
            MethodInfo handler = (MethodInfo) uriMap.byMethod.get((String) this.requestInfo.fullName);
            if (handler == null) {
                handler = (MethodInfo) uriMap.byService.get((String) this.requestInfo.serviceName);
            }
            if (handler == null) {
                handler = uriMap.defaultInfo;
            }
            if (handler != null) {
                this.options = this.options.withOption(MethodInfo.KEY, handler);
            }
            this.delegate = this.factory.newCall(this.requestInfo, this.options);
            this.delegate.start(viewFinder, source);
        }
    }

    @Override
    public final Response getDelegate() {
        return this.delegate;
    }

    @Override
    public final void onError(String s, Throwable th) {
        Response response = this.delegate;
        // Before start there is no delegate, so the error is dropped.
        if (response != null) {
            response.onError(s, th);
        }
    }
}
