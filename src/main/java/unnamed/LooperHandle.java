/*
 * Carries a player's name, so playlist parts can be tied to that player.
 */
package unnamed;

/** Identifies the player that a playlist and its media sources belong to. */
public final class LooperHandle {
    public final String name;

    public LooperHandle(String name) {
        this.name = name;
    }
}
