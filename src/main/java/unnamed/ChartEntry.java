package unnamed;

/**
 * What a chart draws for one x value of one layer; it can be interpolated from an earlier entry.
 */
public interface ChartEntry {
    /** The entry at fraction (0 to 1) of the way from from (null: nothing) to this one. */
    ChartEntry interpolate(ChartEntry from, float fraction);
}
