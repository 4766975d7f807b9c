/*
 * Holds a width and a height in pixels as one immutable pair.
 */
package unnamed;

/** A size in pixels. */
public final class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
