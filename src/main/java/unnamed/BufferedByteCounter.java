/*
 * Tracks bytes reported through onDuration against a stream's own buffer limit and against a limit
 * shared through an AtomicLong, and commits the request once either limit is exceeded. Work
 * happens under the stream's lock and is rechecked after the unlocked first look at
 * committedStream. Any CleanupTask returned by commit runs only after the lock is released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BufferedByteCounter extends AppSettings {
    /**
     * Running total of bytes reported for this request; it grows on every call that gets past the
     * closed and committed checks, even when no limit is reached.
     */
    public long pendingBytes;
    public final ArgsHolder request;
    public final Navigator stream;

    public BufferedByteCounter(Navigator stream, ArgsHolder request) {
        this.stream = stream;
        this.request = request;
    }

    @Override
    public final void onDuration(long duration) {
        // Cheap check outside the lock; it is repeated inside because another thread may commit
        // the stream in between.
        if (this.stream.state.committedStream == null) {
            Object lock = this.stream.lock;
            CleanupTask task;
            counted: {
                synchronized (lock) {
                    if (this.stream.state.committedStream == null) {
                        ArgsHolder request = this.request;
                        if (!request.closed) {
                            long total = this.pendingBytes + duration;
                            this.pendingBytes = total;
                            Navigator stream = this.stream;
                            long used = stream.bufferUsed;
                            // Only growth beyond what the stream already counts matters: with
                            // bufferUsed 100, a total of 90 returns here, while 120 goes on to the
                            // limit checks.
                            if (total <= used) {
                                return;
                            }
                            // Over the own limit, or over the shared limit after adding the new bytes
                            if (total > stream.bufferLimit) {
                                request.bufferLimitExceeded = true;
                            } else {
                                // Only the delta reaches the shared counter: used 100 and total
                                // 120 add 20, then bufferUsed becomes 120.
                                long sharedUsed = ((AtomicLong) stream.sharedBuffer.value).addAndGet(total - used);
                                stream = this.stream;
                                stream.bufferUsed = this.pendingBytes;
                                if (sharedUsed > stream.sharedBufferLimit) {
                                    this.request.bufferLimitExceeded = true;
                                }
                            }
                            ArgsHolder current = this.request;
                            if (current.bufferLimitExceeded) {
                                // commit is called while the lock is still held; the task it
                                // returns is kept for later.
                                task = stream.commit(current);
                            } else {
                                task = null;
                            }
                            break counted;
                        }
                    }
                    return;
                }
            }
            // The task runs after the synchronized block has been left, so cleanup work happens
            // outside the lock.
            if (task != null) {
                task.run();
            }
        }
    }

    /** A byte counter has nothing to write; only its onDuration counts. */
    @Override
    public final void handle(JsonWriter2 writer, Object extras) {
    }
}
