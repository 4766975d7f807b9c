/*
 * Holds one EventSender, which stays null until its owner assigns it.
 */
package unnamed;

/**
 * The audio output's listener side, as AudioTrackEventListener reaches it: i sends an event to
 * the registered listeners (e(flag, event), -1 for no flag).
 */
public final class jh {
    public EventSender i;

    /** Sends one event to every listener. */
    public interface EventSender {
        void e(int flag, Object event);
    }
}
