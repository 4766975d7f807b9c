/*
 * An immutable pair of doubles set once in the constructor; no range or sign is enforced.
 */
package unnamed;

/**
 * A pair of offsets along an axis, before (first) and after (second).
 */
public final class Offsets {
    public final double firstOffset;
    public final double secondOffset;

    public Offsets(double firstOffset, double secondOffset) {
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
    }
}
