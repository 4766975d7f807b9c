/*
 * Holds one colour int, which ColumnEntry passes to the line component it extends.
 */
package unnamed;

/** A solid colour fill for chart columns. */
public final class ColorFill {

    public final int color;

    public ColorFill(int color) {
        this.color = color;
    }
}
