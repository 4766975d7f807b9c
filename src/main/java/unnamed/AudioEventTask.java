/*
 * Carries either an underrun's three numbers or a status with its kind, depending on the
 * constructor used, and delivers itself to the dispatcher's listener when run.
 */
package unnamed;

/**
 * One audio event posted to the listener's thread: an underrun (buffer size, buffer duration in ms,
 * ms since the last feed) or a status change.
 */
public final class AudioEventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final int bufferSize;
    public final long bufferMs;
    public final long elapsedSinceFeedMs;
    public final StatusCode status;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, int bufferSize, long bufferMs, long elapsedSinceFeedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferMs = bufferMs;
        this.elapsedSinceFeedMs = elapsedSinceFeedMs;
        // Underrun tasks always have a null status and kind 0.
        this.status = null;
        this.kind = 0;
    }

    public AudioEventTask(AudioEventDispatcher dispatcher, StatusCode status, int kind) {
        this.dispatcher = dispatcher;
        // Status tasks leave the three underrun numbers at zero.
        this.bufferSize = 0;
        this.bufferMs = 0L;
        this.elapsedSinceFeedMs = 0L;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is built, so the task goes to
        // whatever listener is set at that moment; a listener of any other type, or null, gets
        // nothing.
        Object listener = this.dispatcher.listener;
        if (listener instanceof EventConsumer) {
            ((EventConsumer) listener).accept(this);
        }
    }
}
