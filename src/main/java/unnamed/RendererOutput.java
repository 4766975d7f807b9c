/*
 * Holds the player given at construction and a state assigned later.
 */
package unnamed;

/** Where a renderer's output goes: the player that draws it. */
public class RendererOutput {
    public final PlayerCore player;

    public RendererOutput(PlayerCore player) {
        this.player = player;
    }

    /** The player facade whose state the output changes and reports. */
    public PlayerState state;
}
