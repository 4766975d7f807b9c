/*
 * Holds two immutable ints, fixed when the object is built.
 */
package unnamed;

/**
 * A size in pixels.
 */
public final class ho3 {
    public final int width;
    public final int height;

    public ho3(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
