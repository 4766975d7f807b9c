/*
 * Mutable builder: the -1 defaults mark an unknown size and rate, and s and l start out null.
 */
package unnamed;

/** Builds a va1 (a stream format): DRM data (s), metadata (l), video size and frame rate; -1 where not known. */
public final class ua1 {
    public qs0 s;
    public te2 l;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1.0f;
}
