/*
 * Volatile closed flag; ensureActive throws an "Already released" failure once closed is set.
 */
package unnamed;

public final class ReleaseGuard {
    public volatile boolean closed = false;

    /** Throws if already closed. */
    public void ensureActive() {
        if (closed) SwitchedDispatcher.throwIllegalStateMessage("Already released");
    }
}
