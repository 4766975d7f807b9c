/*
 * Base for an opacity value that starts fully opaque at 1.0, which subclasses redraw from.
 */
package unnamed;

/** An opacity and what redraws with it. */
public abstract class AlphaState {
    public float alpha = 1.0f;

    /** Redraws with the current alpha; animate tells whether the change is animated. */
    public abstract void refresh(boolean animate);
}
