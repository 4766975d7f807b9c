/*
 * Four callbacks, one for each stage of a stream (subscription, each value, failure and normal
 * end); values arrive untyped.
 */
package unnamed;

/** Observes a stream of events: its subscription, each event, an error or the end. */
public interface EventObserver {
    void onSubscribe(DisposableHandle disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
