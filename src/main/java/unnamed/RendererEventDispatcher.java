/*
 * Holds only the output, fixed at construction, and has no methods of its own.
 */
package unnamed;

/** Hands a renderer's events to the output it renders for. */
public final class RendererEventDispatcher {
    public final RendererOutput output;

    public RendererEventDispatcher(RendererOutput output) {
        this.output = output;
    }
}
