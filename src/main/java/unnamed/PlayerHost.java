/*
 * Only wraps one PlayerCore, which is fixed at construction.
 */
package unnamed;

/** Holds the player whose media sources a playlist update replaces. */
public final class PlayerHost {
    public final PlayerCore player;

    public PlayerHost(PlayerCore player) {
        this.player = player;
    }
}
