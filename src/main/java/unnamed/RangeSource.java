/*
 * Chart drawing queries these values. rangeFor only forwards to getBin, so implementers override
 * getBin and both names return the same bin.
 */
package unnamed;

/**
 * The ranges a chart is drawn against: the overall minimum and maximum of the x values, their
 * span and the scale, and for each vertical axis (ChartKey; null for the default one) the y range.
 */
public interface RangeSource {
    RangeBin getBin(ChartKey chartKey);

    double getMaxValue();

    double getMinValue();

    double getRange();

    double getScale();

    /** The y range of the axis (the name the axis renderer uses). */
    default RangeBin rangeFor(ChartKey chartKey) {
        return getBin(chartKey);
    }
}
