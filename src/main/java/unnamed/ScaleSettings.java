/*
 * Mutable scaling options; the minimum scale starts at 1.0.
 */
package unnamed;

/**
 * Scaling options of a drawn element: the smallest scale it may get.
 */
public final class ScaleSettings {
    public float minScale = 1.0f;
}
