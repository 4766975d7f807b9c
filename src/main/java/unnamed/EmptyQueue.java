/*
 * An always-empty queue-and-disposable with two constants: dispose and clear do nothing, isEmpty
 * is always true, poll always yields null, and offer always throws.
 */
package unnamed;

public enum EmptyQueue implements QueueDisposable {
    INSTANCE,
    NEVER;

    @Override // unnamed.QueueDisposable
    public final void dispose() {
    }

    @Override // unnamed.QueueDisposable
    public final void clear() {
    }

    @Override // unnamed.QueueDisposable
    public final boolean isEmpty() {
        return true;
    }

    @Override // unnamed.QueueDisposable
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override // unnamed.QueueDisposable
    public final Object poll() {
        return null;
    }
}
