/*
 * Holds one final float, spacing, fixed at construction.
 */
package unnamed;

/** The spacing along one direction of a grid (how far apart its lines are). */
public final class dr2 {
    public final float spacing;

    public dr2(float spacing) {
        this.spacing = spacing;
    }
}
