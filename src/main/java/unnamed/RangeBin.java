/*
 * Both fields start at 0.0, so span is 0 until they are set, and negative whenever max is below
 * min.
 */
package unnamed;

/** The y range of one vertical axis of a chart, widened as data is added: min to max. */
public final class RangeBin {
    public double min;
    public double max;

    /** max - min. */
    public final double span() {
        return this.max - this.min;
    }
}
