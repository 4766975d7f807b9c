/*
 * Holds the two ends of an axis span.
 */
package unnamed;

/** The span of values an axis shows, from min to max. */
public final class ValueRange {
    public final double min;
    public final double max;

    public ValueRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * The result is max minus min, so 2 to 12 gives 10, and ends given in reverse give a negative
     * length.
     */
    public final double length() {
        return this.max - this.min;
    }
}
