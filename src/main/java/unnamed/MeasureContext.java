/*
 * Gives axis-measuring code the chart model and a value range for each axis, with the nested
 * holder and provider types it needs.
 */
package unnamed;

/**
 * What a chart's axis placers read while measuring: the chart values (their model) and the value
 * range of each axis; the limit a measured size is clamped by comes from LimitProvider.
 */
public interface MeasureContext extends LimitProvider {
    ChartValues getChartValues();

    RangeProvider getRangeProvider();

    /** The values being charted; model is what count functions are given. */
    final class ChartValues {
        public final Object model;

        public ChartValues(Object model) {
            this.model = model;
        }
    }

    /** Gives the value range an axis shows. */
    interface RangeProvider {
        /**
         * Asked once per axis position, so each axis can show its own range.
         */
        ValueRange getRange(AxisPosition position);
    }
}
