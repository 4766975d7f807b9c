/*
 * Turns one upstream signal into exactly one downstream signal. The source's callback and mapper
 * run synchronously on the signalling thread, inside try blocks that send their own failures
 * downstream.
 */
package unnamed;

/**
 * The observer a MappedSource puts between its upstream and the downstream observer: on
 * completion the source's action runs first (an exception from it fails the downstream); an
 * error the source's mapper accepts completes the downstream, any other error is passed on.
 */
public final class MappedObserver implements CompletionObserver {
    public final MappedSource source;
    public final CompletionObserver downstream;

    public MappedObserver(MappedSource source, CompletionObserver downstream) {
        this.source = source;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        // If the callback throws, the downstream gets that exception and onComplete is never sent.
        try {
            this.source.callback.run();
        } catch (Throwable th) {
            this.downstream.onError(th);
            return;
        }
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        boolean complete;
        // A mapper that throws sends its own exception downstream, and the original error is then
        // dropped.
        try {
            complete = this.source.mapper.test(error);
        } catch (Throwable th) {
            this.downstream.onError(th);
            return;
        }
        if (complete) {
            this.downstream.onComplete();
        } else {
            // A rejected error is passed on as the same object, unwrapped.
            this.downstream.onError(error);
        }
    }
}
