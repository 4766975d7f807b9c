/*
 * Declares observer and dispose hooks whose defaults all do nothing. An implementation overrides
 * only the calls it cares about, so an unused callback such as onError or onComplete passes
 * silently.
 */
package unnamed;

/**
 * Something that can be disposed (scheduled work, a subscription) and that may also observe a
 * stream of values: each value, then completion or an error. Every method does nothing unless
 * the implementation says otherwise.
 */
public interface Disposable2 {
    /** Stops the work or subscription; disposing again does nothing. */
    default void dispose() {
    }

    /** Hears the handle of the subscription it observes, before any value. */
    default void onSubscribe(Disposable handle) {
    }

    /**
     * Each value is dropped by default.
     */
    default void onNext(Object value) {
    }

    default void onComplete() {
    }

    default void onError(Throwable error) {
    }
}
