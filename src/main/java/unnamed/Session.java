/*
 * Holder of the PlayerCore that a session's tasks go through, fixed once made.
 */
package unnamed;

/** A playback session: the player it runs on, whose analytics and listeners its tasks reach. */
public final class Session {
    public final PlayerCore core;

    public Session(PlayerCore core) {
        this.core = core;
    }
}
