/*
 * Holds the downstream observer and a single upstream slot.
 */
package unnamed;

/**
 * Passes a stream's events on to the downstream observer and keeps the upstream subscription,
 * which is set once: a second one is cancelled at once.
 */
public final class ObserverWrapper {
    public final EventObserver downstream;
    public DisposableHandle upstream;

    public ObserverWrapper(EventObserver downstream) {
        this.downstream = downstream;
    }

    public final void setUpstream(DisposableHandle disposable) {
        // After the first handle, any later one is disposed and never stored, so only the first
        // subscription stays live; a null passed then would throw.
        if (this.upstream != null) {
            disposable.dispose();
            return;
        }
        this.upstream = disposable;
    }
}
