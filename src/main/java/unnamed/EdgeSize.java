/*
 * Holds one integer size, with a shared zero instance.
 */
package unnamed;

/**
 * The size of one edge; {@link #ZERO} is no size.
 */
public final class EdgeSize {
    public static final EdgeSize ZERO = new EdgeSize(0);

    public final int size;

    public EdgeSize(int size) {
        this.size = size;
    }
}
