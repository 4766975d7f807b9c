/*
 * One shared DecimalFormat. The part after ';' is used for negative numbers, and 1.234 prints as
 * 1.23.
 */
package unnamed;

import java.text.DecimalFormat;

/** The number format axis labels use by default: up to two decimals, a true minus sign. */
public final class DefaultNumberFormat {
    public static final DecimalFormat INSTANCE = new DecimalFormat("#.##;\u2212#.##");

    private DefaultNumberFormat() {
    }
}
