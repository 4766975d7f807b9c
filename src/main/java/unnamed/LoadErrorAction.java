/*
 * Two uses share one class. The five-argument constructor makes an emitter whose accept calls
 * onLoadError with the dispatcher's window index and event listener. The three-argument one makes
 * a retry decision in which only type, delay and wasCanceled are set.
 */
package unnamed;

import java.io.IOException;

/**
 * A failed load: as an emitter it tells a load listener of the error; built from a type and a
 * retry delay it is the action a loader takes after an error (the shared policies in
 * ResponseHandler).
 */
public final class LoadErrorAction implements Emitter {
    public final EventDispatcher2 dispatcher;
    public final LoadInfo loadInfo;
    public final LoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int type;
    public final long retryDelayMs;

    public LoadErrorAction(EventDispatcher2 dispatcher, LoadInfo loadInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        // An emitter carries no retry decision: type is -1 and the delay is Long.MIN_VALUE + 1,
        // the unset time value that LoadData describes.
        this.type = -1;
        this.retryDelayMs = -9223372036854775807L;
    }

    /**
     * Dispatcher, load info, data and error stay null in this form, so it carries only the
     * decision fields.
     */
    public LoadErrorAction(int type, long retryDelayMs, boolean wasCanceled) {
        this.dispatcher = null;
        this.loadInfo = null;
        this.mediaLoadData = null;
        this.error = null;
        this.wasCanceled = wasCanceled;
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    @Override
    public void accept(Object listener) {
        EventDispatcher2 owner = this.dispatcher;
        ((LoadListener) listener).onLoadError(owner.windowIndex, owner.eventListener, this.loadInfo, this.mediaLoadData, this.error, this.wasCanceled);
    }
}
