/*
 * A runnable tied to a ThreadStateHolder that, when run with kind 0, writes its value into the
 * holder's playback value, while every other kind does nothing.
 */
package unnamed;

/**
 * Carries a value a state holder was given on the app thread over to its playback thread (kind 0):
 * posted to the playback handler, it stores the value as the playback thread's value. It also
 * stands as a value that transforms replace (value) and whose changes go to its handler.
 */
public final class ValueUpdater implements Runnable {
    public final ThreadStateHolder holder;
    public final int kind;
    public Object value;
    public Object handler;

    public ValueUpdater(ThreadStateHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
        // The handler is read only once, at construction, so a handler the holder sets later is
        // not seen by this object.
        this.handler = holder.playbackHandler;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.holder.playbackValue = this.value;
                return;
            default:
                return;
        }
    }
}
