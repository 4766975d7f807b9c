/*
 * Producers deliver each item through onNext and end the stream with one onComplete.
 */
package unnamed;

/** Receives the items of a stream it subscribed to, then its completion. */
public interface Subscriber {
    void onNext(Object item);

    void onComplete();
}
