/*
 * Groups four immutable parts, a dr2 spacing and an er2 offset for each axis, all fixed at
 * construction.
 */
package unnamed;

/** A grid's spacing and first-line offset along x and along y. */
public final class fr2 {
    public final dr2 xSpacing;
    public final dr2 ySpacing;
    public final er2 xOffset;
    public final er2 yOffset;

    public fr2(dr2 xSpacing, dr2 ySpacing, er2 xOffset, er2 yOffset) {
        this.xSpacing = xSpacing;
        this.ySpacing = ySpacing;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }
}
