package unnamed;

/** What a media metrics session is attached to: the player it reports on. */
public final class PlayerState {
    public final PlayerCore player;

    public PlayerState(PlayerCore player) {
        this.player = player;
    }

    /** Whether silence in the audio is skipped; a change is sent to the listeners. */
    public boolean enabled;

    /** The player's listeners, which its events are sent to. */
    public EventDispatcher listeners;

    /** The metadata of what is playing, as the listeners were last told. */
    public Metadata metadata;
}
