/*
 * Static factory that wraps a DecimalFormat in cx and returns it as an AxisLabelFormatter.
 */
package unnamed;

import java.text.DecimalFormat;

/** Makers of axis label formatters. */
public final class LabelFormatters {
    /**
     * Private, so the class is never instantiated.
     */
    private LabelFormatters() {
    }

    /** A formatter that writes each value with format. */
    public static AxisLabelFormatter of(DecimalFormat format) {
        return new cx(format);
    }
}
