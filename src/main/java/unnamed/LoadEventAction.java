/*
 * One emitter covers two outcomes: accept reads kind to pick the callback, passing the
 * dispatcher's window index and event listener with the stored load info and data.
 */
package unnamed;

/** Tells a load listener that a load ended: completed (kind 1) or canceled (kind 0). */
public final class LoadEventAction implements Emitter {
    public final EventDispatcher2 dispatcher;
    public final LoadInfo loadInfo;
    public final LoadData mediaLoadData;
    public final int kind;

    public LoadEventAction(EventDispatcher2 dispatcher, LoadInfo loadInfo, LoadData mediaLoadData, int kind) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        LoadListener loadListener = (LoadListener) listener;
        EventDispatcher2 owner = this.dispatcher;
        // Only kind 1 reports completion; every other value, not just 0, is delivered as a cancel.
        if (this.kind == 1) {
            loadListener.onLoadCompleted(owner.windowIndex, owner.eventListener, this.loadInfo, this.mediaLoadData);
        } else {
            loadListener.onLoadCanceled(owner.windowIndex, owner.eventListener, this.loadInfo, this.mediaLoadData);
        }
    }
}
