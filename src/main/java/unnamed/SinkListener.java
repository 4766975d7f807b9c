/*
 * Holds the renderer as a plain Object, so users must cast it.
 */
package unnamed;

/**
 * The audio output's listener: the renderer it reports to.
 */
public final class SinkListener {
    public Object renderer;
}
