/*
 * Builds the values of an axis's ticks between min and max. It picks a base step, either the one
 * given or a power of ten one order below max. When a pixel spacing is given, it widens that step
 * to a multiple that keeps the ticks at least that far apart across the width, and prefers a
 * multiple that divides the range evenly. It then emits the ticks, starting one step above min,
 * each scaled by multiplier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

public final class TickValueGenerator implements Action {
    public final Double step;
    public final double max;
    public final float pixelStep;
    public final double min;
    public final float width;
    public final int multiplier;

    public TickValueGenerator(Double d, double d2, float f, double d3, float f2, int i) {
        this.step = d;
        this.max = d2;
        this.pixelStep = f;
        this.min = d3;
        this.width = f2;
        this.multiplier = i;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        ArrayList arrayList = new ArrayList();
        Double d = this.step;
        double max = this.max;
        double stepValue;
        if (d != null) {
            stepValue = d;
        } else {
            // For example, max 450 gives log10 of about 2.65, floor 2, minus 1, so the step is
            // 10^1 = 10. A max of 0 or less makes log10 NaN or negative infinity.
            stepValue = Math.pow(10.0d, Math.floor(Math.log10(max)) - 1.0d);
        }
        float pixelStep = this.pixelStep;
        double min = this.min;
        // A pixelStep of zero skips the widening and keeps the base step.
        if (pixelStep != 0.0f) {
            double range = max - min;
            // This is the smallest value step that fits: the range divided by how many
            // pixelStep-wide slots fit in the width. For example, range 450, width 300 and
            // pixelStep 40 give 7 slots, so about 64.3.
            double minStep = range / (float) Math.floor(this.width / pixelStep);
            double stepCount = range / stepValue;
            Double wholeStepCount = stepCount;
            // The divisor search runs only when the base step fits a whole number of times into
            // the range. Otherwise the multiple is minStep/step rounded up.
            if (stepCount != Math.floor(stepCount)) {
                wholeStepCount = null;
            }
            double multiple;
            if (wholeStepCount != null) {
                int count = (int) wholeStepCount.doubleValue();
                // Collect all divisors of the step count
                BuilderList divisors = SingletonUtils.createListBuilder();
                divisors.add(Integer.valueOf(1));
                // Finds divisors by trying values up to the square root and adding each pair. For
                // example, count 45 has root 6 and gives 1, 3, 15, 5, 9, which sort to 1, 3, 5, 9,
                // 15.
                int root = (int) (float) Math.sqrt((float) count);
                int i = 2;
                if (2 <= root) {
                    while (true) {
                        if (count % i == 0) {
                            divisors.add(Integer.valueOf(i));
                            int pair = count / i;
                            if (pair != i) {
                                divisors.add(Integer.valueOf(pair));
                            }
                        }
                        if (i == root) {
                            break;
                        }
                        i++;
                    }
                }
                CollectionUtils.sort(divisors);
                java.util.List sortedDivisors = SingletonUtils.build(divisors);
                if (sortedDivisors != null) {
                    ListIterator iterator = sortedDivisors.listIterator(0);
                    Object candidate;
                    Object found;
                    // Pick the first divisor whose step is at least the minimal step
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = candidate = iterator.next();
                    } while (!(((Number) candidate).intValue() * stepValue >= minStep));
                    Number number = (Integer) found;
                    if (number != null) {
                        multiple = number.intValue();
                    } else {
                        multiple = Math.ceil(minStep / stepValue);
                    }
                } else {
                    multiple = Math.ceil(minStep / stepValue);
                }
            } else {
                multiple = Math.ceil(minStep / stepValue);
            }
            stepValue *= multiple;
        }
        // The count is truncated; for example, 450/90 gives 5 ticks at min+90 through min+450,
        // each times multiplier. Min itself is never emitted.
        int tickCount = (int) ((max - min) / stepValue);
        int i3 = 0;
        while (i3 < tickCount) {
            double d2 = this.multiplier;
            i3++;
            arrayList.add(Double.valueOf((i3 * stepValue + min) * d2));
        }
        return arrayList;
    }
}
