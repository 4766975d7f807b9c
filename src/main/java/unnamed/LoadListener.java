/*
 * onLoadError is the only method with an empty default, so an implementation may ignore errors
 * while the other five must be written out.
 */
package unnamed;

/**
 * Told of the loads of a media source (their start and end) and of the media the player moves to
 * or drops.
 */
public interface LoadListener {
    /**
     * Every callback starts with the window index and media period holder, which the emitters take
     * from their EventDispatcher2 when they deliver.
     */
    void onLoadStarted(int windowIndex, MediaSourceHolder mediaPeriodId, LoadInfo loadInfo, LoadData mediaLoadData, int retryCount);

    void onLoadCompleted(int windowIndex, MediaSourceHolder mediaPeriodId, LoadInfo loadInfo, LoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaSourceHolder mediaPeriodId, LoadInfo loadInfo, LoadData mediaLoadData);

    default void onLoadError(int windowIndex, MediaSourceHolder mediaPeriodId, LoadInfo loadInfo, LoadData mediaLoadData, java.io.IOException error, boolean wasCanceled) {
    }

    void onUpstreamDiscarded(int windowIndex, MediaSourceHolder mediaPeriodId, LoadData mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, MediaSourceHolder mediaPeriodId, LoadData mediaLoadData);
}
