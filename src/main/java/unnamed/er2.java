/*
 * Holds one immutable float, fixed when the object is built.
 */
package unnamed;

/** The offset of a grid's first line along one direction. */
public final class er2 {
    public final float offset;

    public er2(float offset) {
        this.offset = offset;
    }
}
