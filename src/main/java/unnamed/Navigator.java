/*
 * Serves two roles. It queues requests in pending and asks client to connect unless released, and
 * it holds the state of a retriable call stream guarded by lock. open and commit do not touch each
 * other's state, and only commit takes the lock.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Opens requests through a client that connects on demand (RunnableTask2 kinds 2 and 3): a request
 * waits until the client is connected, and nothing connects once the navigator is released.
 */
public class Navigator {
    /** The ids this navigator is known by. */
    public static final Ids IDS = new Ids();

    /**
     * Null until assigned; while it is null, open queues requests but does not connect.
     */
    public Logger3 client;
    /**
     * Once true, open drops new requests without queueing them.
     */
    public boolean released;
    /**
     * Requests are appended in the order open receives them.
     */
    public final ArrayList<ArgsHolder> pending = new ArrayList<>();

    /*
     * A call stream that keeps what it sends so the call can be retried (BufferedByteCounter
     * counts into it): the stream the call committed to (none while attempts may still be made),
     * the bytes buffered so far against this call's limit, and the buffer shared by all calls with
     * its limit. Changes are made under lock.
     */
    public final Object lock = new Object();
    /** What the attempts not committed to are told: they are cancelled as the call committed. */
    public static final ErrorStatus CLEANUP_REQUEST = new ErrorStatus(StatusCode.CANCELLED,
            "Stream thrown away because RetriableStream committed", null);
    /** The channel's part that keeps the retried calls in flight (value). */
    public final Holder delegate = new Holder();
    /**
     * committedStream stays null until commit sets it.
     */
    public final CallState state = new CallState();
    public long bufferUsed;
    /**
     * 16777216 bytes is 16 MiB, and the shared limit below, 33554432, is twice that, or 32 MiB.
     */
    public long bufferLimit = 16777216L;
    public final SharedBuffer sharedBuffer = new SharedBuffer();
    public long sharedBufferLimit = 33554432L;

    /**
     * Commits the call to the attempt: no other attempt is made and nothing more is buffered. No
     * other attempt is running here, so there is nothing left to cancel.
     */
    public CleanupTask commit(ArgsHolder attempt) {
        // Holding lock orders this write with any other change made under the same lock.
        synchronized (lock) {
            state.committedStream = attempt;
        }
        // Always null, so a caller of commit has to allow for a null cleanup task.
        return null;
    }

    /** The committed attempt of a call stream, null until one is chosen. */
    public static final class CallState {
        public Object committedStream;
    }

    /** A value set once the stream is attached to its channel. */
    public static final class Holder {
        public Object value;
    }

    /** The bytes buffered by all call streams together (value is an AtomicLong). */
    public static final class SharedBuffer {
        /**
         * One AtomicLong per SharedBuffer, typed as Object, so readers have to cast it.
         */
        public final Object value = new java.util.concurrent.atomic.AtomicLong();
    }

    /** Queues the request and asks the client to connect, unless released. */
    public void open(ArgsHolder request) {
        // A released navigator neither queues nor connects, so the request is dropped without any
        // signal.
        if (released) {
            return;
        }
        // Queued before connect is asked, so the request is already in pending when connect runs.
        pending.add(request);
        // With no client set, the request just waits in pending.
        if (client != null) {
            client.connect();
        }
    }
}
