/*
 * Holds a kind and one boolean; invoke is its only behaviour and it acts only for kind 1.
 */
package unnamed;

import androidx.media3.common.Player;

/**
 * An event sent to each player listener when an event dispatcher flushes, by kind: 1 whether
 * silence skipping is enabled changed (Player event 23), to the new value; 6 the player's
 * analytics were released (no player listener takes it).
 */
public final class ListenerEvent {
    public final int kind;
    public final boolean value;

    public ListenerEvent(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    /** Sends the event to one listener; listeners that do not take it are skipped. */
    public void invoke(Object listener) {
        // Both checks must pass. Kind 6, or a listener that is not a Player.Listener, falls
        // through with no call; for example, kind 1 sent to a plain Object does nothing.
        if (this.kind == 1 && listener instanceof Player.Listener) {
            ((Player.Listener) listener).onSkipSilenceEnabledChanged(this.value);
        }
    }
}
