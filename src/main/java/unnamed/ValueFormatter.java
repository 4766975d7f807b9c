/*
 * Supplies a chart layer's axis ranges: x passes through unchanged, and for kind 25 only, the y
 * range is adjusted so that zero always lies inside it.
 */
package unnamed;

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider;
import com.patrykandpatrick.vico.core.common.data.ExtraStore;

/**
 * The value range of a chart layer, chosen by kind. Kind 25 starts the y axis at zero (columns grow
 * from the base line) and keeps the data's own maximum; x keeps the data's range.
 */
public final class ValueFormatter implements CartesianLayerRangeProvider {

    public final int kind;

    public ValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public double getMinX(double minX, double maxX, ExtraStore extraStore) {
        return minX;
    }

    @Override
    public double getMaxX(double minX, double maxX, ExtraStore extraStore) {
        return maxX;
    }

    @Override
    public double getMinY(double minY, double maxY, ExtraStore extraStore) {
        // For kind 25, a positive minimum is lowered to zero, so data from 3 to 8 gives a y range
        // of 0 to 8, while a negative minimum such as -2 is kept.
        return kind == 25 ? Math.min(0.0d, minY) : minY;
    }

    @Override
    public double getMaxY(double minY, double maxY, ExtraStore extraStore) {
        if (kind == 25 && maxY <= 0.0d) {
            // An all-zero week still gets a visible axis.
            return 1.0d;
        }
        // Other kinds, and kind 25 with a positive maximum, keep the maximum found in the data.
        return maxY;
    }
}
