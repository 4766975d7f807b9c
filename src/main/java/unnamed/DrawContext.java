/*
 * Supplies the MeasureContext members from four accessors an implementation must give. The chart
 * values, the range provider and the limit are rebuilt on every call rather than cached, so a
 * changed style or mode shows up on the next read.
 */
package unnamed;

/**
 * What a chart element reads while it is measured: the model being drawn, the density, the
 * value ranges, and whether the element is enabled.
 */
public interface DrawContext extends MeasureContext {
    ItemGroup getStyle();

    float getScale();

    RangeSource getMode();

    boolean getEnabled();

    void setEnabled(boolean enabled);

    /** The model being drawn is the chart's values. */
    @Override
    default MeasureContext.ChartValues getChartValues() {
        // A new wrapper is made on every call around whatever getStyle returns at that moment.
        return new MeasureContext.ChartValues(getStyle());
    }

    /** Every axis reads the default (null key) y range. */
    @Override
    default MeasureContext.RangeProvider getRangeProvider() {
        // The position is ignored, and the range is looked up again on each call, so every axis
        // gets the current default range.
        return position -> {
            RangeBin bin = getMode().rangeFor(null);
            return new ValueRange(bin.min, bin.max);
        };
    }

    /** Measured sizes are clamped against the density scale. */
    @Override
    default float getLimit() {
        return getScale();
    }
}
