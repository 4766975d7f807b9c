/*
 * onSubscribe hands over the handle for cancelling; onError reports a failure.
 */
package unnamed;

/** Observes a source that either succeeds once or fails: it gets its subscription and any error. */
public interface SingleResultObserver {
    void onSubscribe(DisposableHandle disposable);

    void onError(Throwable error);
}
