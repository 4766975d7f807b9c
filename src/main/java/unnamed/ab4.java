/*
 * Immutable pair of ints, width then height, fixed at construction.
 */
package unnamed;

/**
 * The size of the video in pixels.
 */
public final class ab4 {
    public final int width;
    public final int height;

    public ab4(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
