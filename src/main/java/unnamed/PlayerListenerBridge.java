/*
 * output stays null until something assigns it.
 */
package unnamed;

/** Passes player events from a renderer output to its player. */
public class PlayerListenerBridge {
    public RendererOutput output;
}
