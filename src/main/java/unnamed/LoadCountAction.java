/*
 * An Emitter whose accept casts the listener to LoadListener and calls onLoadStarted with the
 * stored load info, data and retry count.
 */
package unnamed;

/** Tells a load listener that a load started, with how many times it was retried before. */
public final class LoadCountAction implements Emitter {
    public final EventDispatcher2 dispatcher;
    public final LoadInfo loadInfo;
    public final LoadData mediaLoadData;
    public final int retryCount;

    public LoadCountAction(EventDispatcher2 dispatcher, LoadInfo loadInfo, LoadData mediaLoadData, int retryCount) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
        this.retryCount = retryCount;
    }

    @Override
    public void accept(Object listener) {
        // The dispatcher's window index and event listener are read when accept runs, not when the
        // action is built, so every listener gets the values current at delivery.
        EventDispatcher2 owner = this.dispatcher;
        ((LoadListener) listener).onLoadStarted(owner.windowIndex, owner.eventListener, this.loadInfo, this.mediaLoadData, this.retryCount);
    }
}
