/*
 * Holds a rectangle's four edges; width is right minus left and height is bottom minus top.
 */
package unnamed;

public final class ViewBounds {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public final int getWidth() {
        return this.right - this.left;
    }

    public final int getHeight() {
        return this.bottom - this.top;
    }
}
