package unnamed;

/**
 * Observes a source of one value: it first gets the handle that cancels the work, then the value
 * or the error.
 */
public interface ResultObserver {
    void onSubscribe(Object handle);

    void onSuccess(Object value);

    void onError(Throwable error);
}
