/*
 * Tracks overall minimum and maximum bounds across addRange calls, and keeps per-key RangeBin
 * extents in a LinkedHashMap. addRange writes only under the null key, and getBin falls back to
 * that null-key bin when a key has no bin of its own.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RangeAccumulator implements RangeSource {
    public LinkedHashMap bins;

    public Double minBound;

    public Double maxBound;

    public double scale;

    @Override
    public final RangeBin getBin(ChartKey chartKey) {
        RangeBin rangeBin = (RangeBin) this.bins.get(chartKey);
        // Kotlin's getValue throws NoSuchElementException when the null key is absent, so a
        // missing key fails if addRange has never run.
        return rangeBin == null ? (RangeBin) kotlin.collections.MapsKt.getValue(this.bins, null) : rangeBin;
    }

    @Override
    public final double getMaxValue() {
        return PlanningAlarmUtils.unboxOrZero(this.maxBound);
    }

    @Override
    public final double getMinValue() {
        return PlanningAlarmUtils.unboxOrZero(this.minBound);
    }

    @Override
    public final double getRange() {
        // Example: after addRange(2, 10, ...) and addRange(-1, 8, ...), the bounds are -1 and 10,
        // so the range is 11.
        return getMaxValue() - getMinValue();
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    public final void addRange(double d, double d2, double d3, double d4) {
        Double d5 = this.minBound;
        if (d5 != null) {
            double doubleValue = d5.doubleValue();
            // The stored minimum is kept unless it is strictly greater than d. A NaN on either
            // side makes the comparison false, so the stored bound stays.
            if (!(doubleValue > d)) {
                d = doubleValue;
            }
        }
        this.minBound = Double.valueOf(d);
        Double d6 = this.maxBound;
        if (d6 != null) {
            double doubleValue2 = d6.doubleValue();
            if (!(doubleValue2 < d2)) {
                d2 = doubleValue2;
            }
        }
        this.maxBound = Double.valueOf(d2);
        RangeBin rangeBin = (RangeBin) this.bins.get(null);
        if (rangeBin != null) {
            // Bin extents widen the same way. For example, bin [3, 5] with d3 = 1 and d4 = 4
            // becomes [1, 5].
            rangeBin.min = Math.min(rangeBin.min, d3);
            rangeBin.max = Math.max(rangeBin.max, d4);
        } else {
            LinkedHashMap linkedHashMap = this.bins;
            RangeBin rangeBin2 = new RangeBin();
            rangeBin2.min = d3;
            rangeBin2.max = d4;
            linkedHashMap.put(null, rangeBin2);
        }
    }
}
