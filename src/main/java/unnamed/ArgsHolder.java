/*
 * A mutable record with no logic. The code running the attempts sets closed and
 * bufferLimitExceeded, and reaches each attempt through its Stream, whose only operation is
 * dispatching an event.
 */
package unnamed;

/**
 * One attempt of a retried call: its stream, whether it has been closed, and whether the bytes it
 * buffered went over the call's (or the shared) buffer limit, after which it can no longer be
 * replayed.
 */
public final class ArgsHolder {
    /** The attempt's stream; the other attempts are told to stop through it once one commits. */
    public Stream view;
    public boolean closed;
    public boolean bufferLimitExceeded;

    /** The stream of an attempt, told of events such as the cleanup after another attempt won. */
    public interface Stream {
        void dispatch(Object event);
    }
}
