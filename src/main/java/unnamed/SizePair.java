/*
 * Immutable int width and height, in constructor order.
 */
package unnamed;

public final class SizePair {
    public final int width;
    public final int height;

    public SizePair(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
