/*
 * Holds the state a client stream's transport shares with the call code: a replaceable executor
 * and listener, fixed holders for the deadline, stats and tracer, and a log id from a class-wide
 * counter. The constructor takes the next counter value under the class lock. shutdown keeps only
 * the first status it gets, so the reason the transport stopped taking calls is never overwritten.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A client stream's transport as the gRPC-style call code reads it: the executor its callbacks
 * run on, the call's deadline, the tracer that notes why a call ended, and the log id the
 * subchannel registry keys the transport under.
 */
public class ClientTransport {
    /**
     * Shared by all instances. The first transport created gets id 1.
     */
    private static long nextLogId;

    /** Runs the stream's listener callbacks in order. */
    public Executor executor;

    /** Holds the call's deadline; null when the call has none. */
    public final DeadlineState deadlineState = new DeadlineState();

    /** Per-call stats; only checked for presence. */
    public final Object statsHolder = new Object();

    /** Adds the transport's notes (e.g. its remote address) to a cancellation message. */
    public final ContextTracer contextTracer = new ContextTracer();

    /** The stream listener; the transport must have one once started. */
    public Object listener;

    /** Attributes the transport was created with. */
    public Object attributes;

    private final LogId logId;

    public ClientTransport(Executor executor) {
        this.executor = executor;
        // Locking on the class makes the pre-increment atomic. Without it, two transports built at
        // once could read the same value and share an id.
        synchronized (ClientTransport.class) {
            this.logId = new LogId("ClientTransport", ++nextLogId);
        }
    }

    public LogId getLogId() {
        return this.logId;
    }

    public Object getAttributes() {
        return this.attributes;
    }

    /** The status the transport was shut down with, or null while it takes new calls. */
    public ErrorStatus shutdownStatus;

    /** Takes no new calls from now on; the calls under way go on to their end. */
    public void shutdown(ErrorStatus status) {
        // Only the first status is kept: a second shutdown with another status leaves
        // shutdownStatus unchanged.
        if (this.shutdownStatus == null) {
            this.shutdownStatus = status;
        }
    }

    /** The call's deadline, if any. */
    public static final class DeadlineState {
        public StreamDeadline deadline;
    }

    /** Notes about the transport added to messages about its calls. */
    public static final class ContextTracer {
        public String remoteAddress;

        public void record(StreamInsight insight) {
            // Adds nothing while the address is unknown, so the message never carries a
            // remote_addr=null note.
            if (this.remoteAddress != null) {
                insight.append("remote_addr=" + this.remoteAddress);
            }
        }
    }

    /** A transport's id in logs: "Type<id>". */
    public static final class LogId {
        public final String typeName;
        public final long id;

        public LogId(String typeName, long id) {
            this.typeName = typeName;
            this.id = id;
        }

        @Override
        public String toString() {
            // The third transport created prints as ClientTransport<3>.
            return this.typeName + "<" + this.id + ">";
        }
    }
}
