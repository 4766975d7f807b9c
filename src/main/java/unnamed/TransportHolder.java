/*
 * The holder owns one Stream. Subclasses supply onFailure and the stream's flush, which may throw
 * IOException; isClosed and pendingCount are plain mutable fields with no locking of their own.
 */
package unnamed;

/**
 * A transport whose pending frames are flushed from a runnable; a failure while flushing goes to
 * onFailure instead of the thread that runs the flush.
 */
public abstract class TransportHolder {
    public Stream stream;

    public abstract void onFailure(Throwable e);

    /** The transport's outgoing stream: closed once, counting the frames it still has to send. */
    public abstract static class Stream {
        public boolean isClosed;
        public long pendingCount;

        public abstract void flush() throws java.io.IOException;
    }
}
