/*
 * A single-field holder whose callbackHolder is fixed at construction.
 */
package unnamed;

/** Schedules the reload of a playlist; its holder's target is the playlist owner. */
public final class RefreshScheduler {
    public final CallbackHolder callbackHolder;

    public RefreshScheduler(CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
