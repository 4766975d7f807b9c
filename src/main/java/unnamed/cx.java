/*
 * Holds the DecimalFormat it is given in a final field set only in the constructor.
 */
package unnamed;

import java.text.DecimalFormat;

/** Formats axis values with a decimal pattern (b). */
public final class cx implements AxisLabelFormatter {
    public final DecimalFormat b;

    public cx(DecimalFormat b) {
        this.b = b;
    }
}
