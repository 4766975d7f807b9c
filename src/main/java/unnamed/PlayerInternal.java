/*
 * Pairs the PlayerCore with the HandlerWrapper of its playback thread. Both are fixed at
 * construction and public, so helpers reach either side directly.
 */
package unnamed;

/**
 * The player's playback-thread side: the player it reports to and the handler of its thread,
 * which messages (such as 10, the track selection changed) are sent through.
 */
public final class PlayerInternal {
    public final PlayerCore playerCore;
    public final HandlerWrapper handler;

    public PlayerInternal(PlayerCore playerCore, HandlerWrapper handler) {
        this.playerCore = playerCore;
        this.handler = handler;
    }
}
