/*
 * An immutable point: x is an int position and y a double value.
 */
package unnamed;

/** One point of a chart series: its x and y. */
public final class DataPoint {
    public final int x;
    public final double y;

    public DataPoint(int x, double y) {
        this.x = x;
        this.y = y;
    }
}
