/*
 * A single stateless instance whose answers never change. getBin returns null for every key, so
 * callers must handle having no bin, and the scale is 1 rather than 0.
 */
package unnamed;

/** The ranges of a chart that has no data yet: all values 0, scale 1, no axis range. */
public final class DefaultRangeSource implements RangeSource {
    public static final DefaultRangeSource INSTANCE = new DefaultRangeSource();

    private DefaultRangeSource() {
    }

    @Override
    public RangeBin getBin(ChartKey chartKey) {
        return null;
    }

    @Override
    public double getMaxValue() {
        return 0.0;
    }

    @Override
    public double getMinValue() {
        return 0.0;
    }

    @Override
    public double getRange() {
        return 0.0;
    }

    @Override
    public double getScale() {
        return 1.0;
    }
}
