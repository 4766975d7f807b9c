package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/** The range random values of a generated series are drawn from. */
public interface RandomSource extends ClosedFloatingPointRange<Double> {
}
