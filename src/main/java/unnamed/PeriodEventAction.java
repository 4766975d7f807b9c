/*
 * Captures the dispatcher, period id and load data once, and replays them to each listener passed
 * to accept.
 */
package unnamed;

/**
 * Tells a load listener about the media of a period: the format the player moves to (kind 4) or
 * media dropped from the buffer (kind 15).
 */
public final class PeriodEventAction implements Emitter {
    public final EventDispatcher2 dispatcher;
    public final MediaSourceHolder mediaPeriodId;
    public final LoadData mediaLoadData;
    public final int kind;

    public PeriodEventAction(EventDispatcher2 dispatcher, MediaSourceHolder mediaPeriodId, LoadData mediaLoadData, int kind) {
        this.dispatcher = dispatcher;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        LoadListener loadListener = (LoadListener) listener;
        // Only kind 4 goes to onDownstreamFormatChanged; every other kind, not just 15, goes to
        // onUpstreamDiscarded. windowIndex is read from the dispatcher when accept runs, not when
        // the action is built.
        if (this.kind == 4) {
            loadListener.onDownstreamFormatChanged(this.dispatcher.windowIndex, this.mediaPeriodId, this.mediaLoadData);
        } else {
            loadListener.onUpstreamDiscarded(this.dispatcher.windowIndex, this.mediaPeriodId, this.mediaLoadData);
        }
    }
}
