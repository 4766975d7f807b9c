/*
 * Immutable pair of the old and new entry of one x value in a chart change.
 */
package unnamed;

/**
 * The entries of one x value before (from) and after (to) a chart change; either may be null.
 */
public final class SeriesPair {
    public final ChartEntry from;
    public final ChartEntry to;

    public SeriesPair(ChartEntry from, ChartEntry to) {
        this.from = from;
        this.to = to;
    }
}
